/*
 * Moves mEtPump's cursor to the end of its text, so text "15" gets selection index 2; the focus
 * listener runs it through post.
 */
package com.xp.im.ui.chat.game;

class GameCowSettingSelectionRunnable implements Runnable {
    final GameCowSettingFocusListener listener;

    GameCowSettingSelectionRunnable(GameCowSettingFocusListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.mEtPump.setSelection(listener.activity.mEtPump.length());
    }
}
