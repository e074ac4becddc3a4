/*
 * Delayed start of a press: vibrates for 60 ms, marks the button ready, and starts the shared
 * recorder on the handler's thread.
 */
package com.xp.im.ui.chat.voice;

import android.content.Context;
import android.os.Vibrator;

class RecordStartTask implements Runnable {
    final AudioRecordButton button;

    RecordStartTask(AudioRecordButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        Vibrator vibrator = (Vibrator) button.context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(60);
        // Set before start, so a release after this point takes the stop or cancel path even if
        // the start fails.
        button.recordReady = true;
        button.recorder.start();
    }
}
