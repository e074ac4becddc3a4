/*
 * Routes a view click to the activity's onBackPressed, so the view behaves like the system back
 * key.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

class GameCowSettingBackClickListener implements View.OnClickListener {
    final GameCowSettingActivity activity;

    GameCowSettingBackClickListener(GameCowSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
