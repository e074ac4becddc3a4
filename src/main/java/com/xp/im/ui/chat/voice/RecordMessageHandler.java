/*
 * Runs the recording UI updates for AudioRecordButton on the handler's thread. It shows the dialog
 * and starts the timer thread when recording begins, updates the volume icon on each tick, and
 * closes the dialog after a delayed dismiss.
 */
package com.xp.im.ui.chat.voice;

import android.os.Handler;
import android.os.Message;

class RecordMessageHandler extends Handler {
    final AudioRecordButton button;

    RecordMessageHandler(AudioRecordButton button) {
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // recording started
            case 0x110:
                button.dialog.show();
                // recording is set before the timer thread starts, so the thread's first loop
                // check passes.
                button.recording = true;
                new Thread(button.volumeRunnable).start();
                break;
            // volume level update
            case 0x111:
                button.dialog.setVolumeLevel(button.recorder.getVolumeLevel(7));
                break;
            // dismiss dialog
            case 0x112:
                button.dialog.dismiss();
                break;
        }
    }
}
