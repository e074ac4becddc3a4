/*
 * Dialog button handler that asks the activity's pay password popup to retry, and does nothing
 * when no popup has been created yet.
 */
package com.xp.im.ui.main.activity;

import android.content.DialogInterface;

class TransferConfirmDialogClickListener implements DialogInterface.OnClickListener {
  final TransferActivity activity;

  TransferConfirmDialogClickListener(TransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (activity.payPasswordPopup != null) {
      activity.payPasswordPopup.retry();
    }
  }
}
