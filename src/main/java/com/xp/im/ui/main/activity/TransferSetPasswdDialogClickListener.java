/*
 * Dialog button handler that opens the pay password screen in its "set_passwd" mode and then
 * closes the transfer screen.
 */
package com.xp.im.ui.main.activity;

import android.content.DialogInterface;

class TransferSetPasswdDialogClickListener implements DialogInterface.OnClickListener {
  final TransferActivity activity;

  TransferSetPasswdDialogClickListener(TransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    PayPasswdActivity.start(activity.mContext, "set_passwd");
    activity.finish();
  }
}
