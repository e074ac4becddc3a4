/*
 * Sends a click on its view to GameLuckTurnSettingActivity.onBackPressed, so that view acts like
 * the system back key.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

class LuckTurnBackListener implements View.OnClickListener {

    final GameLuckTurnSettingActivity activity;

    LuckTurnBackListener(GameLuckTurnSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
