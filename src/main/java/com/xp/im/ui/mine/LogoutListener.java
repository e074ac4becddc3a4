/*
 * Cancel button handler of the set-password prompt; it still logs the user out, so declining a
 * password does not stop the logout.
 */
package com.xp.im.ui.mine;

import android.content.DialogInterface;

class LogoutListener implements DialogInterface.OnClickListener {
  final SettingActivity activity;

  LogoutListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.logout();
  }
}
