/*
 * Dialog button listener that closes the select-picture activity through finish, whatever button
 * index it receives.
 */
package com.xp.im.ui.common;

import android.content.DialogInterface;

class SelectPictureFinishListener implements DialogInterface.OnClickListener {
  final SelectPictureActivity activity;

  SelectPictureFinishListener(SelectPictureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
