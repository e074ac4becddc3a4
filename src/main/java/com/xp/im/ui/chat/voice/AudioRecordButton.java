/*
 * Push-to-talk button. Pressing it schedules RecordStartTask after 150 ms, which vibrates and
 * starts the shared AudioRecorder. When the recorder reports that it started, RecordMessageHandler
 * shows the RecordDialog, sets recording, and starts RecordTimerTask on a new thread. That task
 * adds 0.1 s to recordSeconds every 100 ms and asks for volume updates. Dragging outside the
 * button switches to the cancel state. Lifting the finger hands the file to AudioRecordCallback,
 * deletes it, or reports it as too short. The recording, recordReady and recordSeconds fields are
 * shared with those helper classes.
 */
package com.xp.im.ui.chat.voice;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.model.event.EventCommon;

import org.greenrobot.eventbus.EventBus;

/**
 * 录音按钮
 */

public class AudioRecordButton extends Button {

    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_CANCEL = 3;

    /**
     * Vertical slack in pixels beyond the button's top and bottom edges before a drag counts as
     * cancel. There is no horizontal slack.
     */
    private static final int DISTANCE_Y_LIMIT = 50;

    private AudioRecordCallback audioRecordListener;

    private int state = STATE_NORMAL;

    /**
     * Set true by the handler once the recorder has started. RecordTimerTask loops while it stays
     * true, and resetState ends that loop.
     */
    boolean recording = false;
    /**
     * Set by RecordStartTask when the delayed start runs. If it is still false on release, no
     * recorder was started.
     */
    boolean recordReady = false;
    private boolean recordPerm;
    /**
     * Time built from 0.1 s timer ticks, counted from when the recorder reported that it started,
     * not from the touch.
     */
    float recordSeconds;

    Runnable volumeRunnable = new RecordTimerTask(this);

    /**
     * These message codes are matched by literal values in RecordMessageHandler and
     * RecordTimerTask, so a change here must be made there too.
     */
    private static final int MSG_RECORD_STARTED = 0x110;
    private static final int MSG_LEVEL_UPDATE = 0x111;
    private static final int MSG_DISMISS_DIALOG = 0x112;
    Handler handler = new RecordMessageHandler(this);

    RecordDialog dialog;
    AudioRecorder recorder;
    Context context;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dialog gets the context passed in, while the field below keeps the application
        // context that RecordStartTask uses to reach the vibrator.
        dialog = new RecordDialog(context);
        this.context = context.getApplicationContext();
        recorder = AudioRecorder.getInstance(AppConstants.VOICE_DIR);
        // The recorder is the process-wide instance, so each new button replaces its start
        // listener.
        recorder.setListener(new RecorderReadyListener());
    }

    /**
     * 录音权限.
     *
     * @param recordPerm true 有录音权限.
     */
    public void setRecordPerm(boolean recordPerm) {
        this.recordPerm = recordPerm;
    }

    public void setAudioRecordFinishListener(AudioRecordCallback audioRecordListener) {
        this.audioRecordListener = audioRecordListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without permission, touches only post a request event, and the default Button handling
        // still runs.
        if (!recordPerm){
            // 168: request the record audio permission
            EventBus.getDefault().post(new EventCommon(168));
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Drops a pending dismiss left by an earlier too-short result, so it cannot close
                // the new dialog.
                handler.removeMessages(MSG_DISMISS_DIALOG);
                if (audioRecordListener != null) {
                    audioRecordListener.onRecordStart();
                }
                // recording is still false here, so only the button text changes. The dialog
                // appears later, when the recorder reports that it started.
                setState(STATE_RECORDING);
                // A press shorter than 150 ms is released before this task runs, so the recorder
                // is never started.
                handler.postDelayed(new RecordStartTask(this), 150);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves before the recorder has reported that it started are ignored.
                if (recording) {
                    if (isOutsideButton(x, y)) {
                        setState(STATE_WANT_CANCEL);
                        dialog.showCancel();
                    } else {
                        setState(STATE_RECORDING);
                        dialog.showRecording();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The start task has not run yet. Removing all callbacks drops it, so no recording
                // begins.
                if (!recordReady) {
                    handler.removeCallbacksAndMessages(null);
                    resetState();
                    return super.onTouchEvent(event);
                }
                // Too short covers a start that never reported, as well as fewer than about six
                // 0.1 s ticks. Example: 5 ticks give 0.5 s, the file is deleted, and the hint
                // stays up for 1300 ms.
                if (!recording || recordSeconds < 0.6f) {
                    dialog.showTooShort();
                    recorder.cancel();
                    handler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 1300);
                } else if (state == STATE_RECORDING) {
                    dialog.dismiss();
                    recorder.stop();
                    if (audioRecordListener != null) {
                        audioRecordListener.onRecordFinished(recordSeconds, recorder.getOutputPath());
                    }
                } else if (state == STATE_WANT_CANCEL) {
                    dialog.dismiss();
                    recorder.cancel();
                }
                // Clearing recording here also ends the timer thread's loop.
                resetState();
                break;
            case MotionEvent.ACTION_CANCEL:
                // The gesture was taken away, for example by a parent view. Pending tasks are
                // dropped, and the recorder is cancelled only if it was started.
                handler.removeCallbacksAndMessages(null);
                if (recordReady) {
                    recorder.cancel();
                }
                dialog.dismiss();
                resetState();
                break;
        }
        return super.onTouchEvent(event);
    }

    private void resetState() {
        recording = false;
        recordReady = false;
        setState(STATE_NORMAL);
        recordSeconds = 0;
    }

    /**
     * Example: for a button 100 px high, y from -50 to 150 counts as inside, while any x below 0
     * or beyond the width counts as outside.
     */
    private boolean isOutsideButton(int x, int y) {
        return x < 0 || x > getWidth()
                || y < -DISTANCE_Y_LIMIT || y > getHeight() + DISTANCE_Y_LIMIT;
    }

    private void setState(int state) {
        // A repeated state is a no-op, so frequent ACTION_MOVE events do not redo the text and
        // background.
        if (this.state != state) {
            this.state = state;
            switch (state) {
                case STATE_NORMAL:
                    setBackgroundResource(R.drawable.btn_recorder_normal);
                    setText(R.string.chat_btn_recorder_normal);
                    break;
                case STATE_RECORDING:
                    setBackgroundResource(R.drawable.btn_recorder_normal);
                    setText(R.string.chat_btn_recorder_recording);
                    // The dialog is updated only after the start message has set recording. Before
                    // that it is not showing anyway.
                    if (recording) {
                        dialog.showRecording();
                    }
                    break;
                case STATE_WANT_CANCEL:
                    setBackgroundResource(R.drawable.btn_recorder_normal);
                    setText(R.string.chat_btn_recorder_want_cancel);
                    dialog.showCancel();
                    break;
            }
        }
    }

    /**
     * Stops the recorder and drops the references. AudioRecorder.stop also clears its singleton,
     * so the next getInstance builds a new recorder.
     */
    public void release() {
        context = null;
        audioRecordListener = null;
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
    }

    class RecorderReadyListener implements AudioRecorder.RecorderCallback {

        @Override
        public void onRecordStarted() {
            // start runs on the thread that called it. Sending a message moves the dialog and
            // timer setup onto the handler's thread.
            handler.sendEmptyMessage(MSG_RECORD_STARTED);
        }
    }

    public interface AudioRecordCallback {

        void onRecordStart();

        void onRecordFinished(float recordSeconds, String absolutePath);
    }
}
