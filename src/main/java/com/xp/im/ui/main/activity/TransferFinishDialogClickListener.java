/*
 * Dialog button handler that closes the transfer screen by calling finish on the activity,
 * whichever button index it receives.
 */
package com.xp.im.ui.main.activity;

import android.content.DialogInterface;

class TransferFinishDialogClickListener implements DialogInterface.OnClickListener {
  final TransferActivity activity;

  TransferFinishDialogClickListener(TransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
