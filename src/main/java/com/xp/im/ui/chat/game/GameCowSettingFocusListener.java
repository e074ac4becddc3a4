/*
 * When the watched view gains focus, posts a task to mEtPump that moves its cursor after the last
 * character.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

class GameCowSettingFocusListener implements View.OnFocusChangeListener {
     final GameCowSettingActivity activity;

    GameCowSettingFocusListener(GameCowSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Posting delays the cursor move until the focus change has been handled; losing focus
        // does nothing.
        if (hasFocus) {

            activity.mEtPump.post(new GameCowSettingSelectionRunnable(this));
        }
    }
}
