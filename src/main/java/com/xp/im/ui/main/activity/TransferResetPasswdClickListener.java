/*
 * Dialog button handler that opens the phone check screen in its pay password reset mode, passing
 * an empty first argument and the activity's context.
 */
package com.xp.im.ui.main.activity;

import android.content.DialogInterface;

import com.xp.im.ui.mine.activity.CheckPhoneActivity;

class TransferResetPasswdClickListener implements DialogInterface.OnClickListener {
  final TransferActivity activity;

  TransferResetPasswdClickListener(TransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    CheckPhoneActivity.start(activity.mContext, "", "type_reset_paypasswd");
  }
}
