/*
 * Background tick loop: every 100 ms it adds 0.1 s to the button's recordSeconds and asks the
 * handler to refresh the volume icon.
 */
package com.xp.im.ui.chat.voice;

class RecordTimerTask implements Runnable {
    final AudioRecordButton button;

    RecordTimerTask(AudioRecordButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        // The loop ends when resetState sets recording to false.
        while (button.recording) {
            try {
                Thread.sleep(100);
                button.recordSeconds += 0.1f;
                // volume level update message
                button.handler.sendEmptyMessage(0x111);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
