/*
 * Dialog button listener that finishes WelcomActivity whichever button was pressed, since the
 * which argument is not checked.
 */
package com.xp.im.ui.login;

import android.content.DialogInterface;

class WelcomExitDialogListener implements DialogInterface.OnClickListener {
  final WelcomActivity activity;

  WelcomExitDialogListener(WelcomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
