/*
 * Dialog button handler that opens PayPasswdActivity in "set_passwd" mode from MyBankActivity,
 * whichever button was pressed and without a double-tap check.
 */
package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;

import com.xp.im.ui.main.activity.PayPasswdActivity;

class MyBankSetPasswdListener implements DialogInterface.OnClickListener {
  final MyBankActivity activity;

  MyBankSetPasswdListener(MyBankActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    PayPasswdActivity.start(activity.mContext, "set_passwd");
  }
}
