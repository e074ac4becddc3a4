/*
 * Routes a view click to the activity's onBackPressed, so the view behaves like the system back
 * key.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

class GameCaiSettingBackClickListener implements View.OnClickListener {
    final GameCaiSettingActivity activity;

    GameCaiSettingBackClickListener(GameCaiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
