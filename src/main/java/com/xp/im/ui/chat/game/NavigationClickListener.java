/*
 * Makes a tap on the toolbar navigation in GameThunderSettingActivity act like the system back
 * press.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
  final GameThunderSettingActivity activity;

  NavigationClickListener(GameThunderSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
