/*
 * Sends a click on its view to GameThunderSerialSettingActivity.onBackPressed, so that view acts
 * like the system back key.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

class ThunderSettingBackListener implements View.OnClickListener {

    final GameThunderSerialSettingActivity activity;

    ThunderSettingBackListener(GameThunderSerialSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
