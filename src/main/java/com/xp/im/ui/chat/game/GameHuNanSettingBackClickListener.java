/*
 * Routes a view click to the activity's onBackPressed, so the view behaves like the system back
 * key.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

class GameHuNanSettingBackClickListener implements View.OnClickListener {
    final GameHuNanSettingActivity activity;

    GameHuNanSettingBackClickListener(GameHuNanSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
