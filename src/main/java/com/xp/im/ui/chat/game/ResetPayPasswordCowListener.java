/*
 * On a dialog tap from SendRedCowActivity, opens CheckPhoneActivity in "type_reset_paypasswd" mode
 * with an empty string as the second argument.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;

import com.xp.im.ui.mine.activity.CheckPhoneActivity;

class ResetPayPasswordCowListener implements DialogInterface.OnClickListener {
  final SendRedCowActivity activity;

  ResetPayPasswordCowListener(SendRedCowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // 去重置支付密码
    CheckPhoneActivity.start(activity.mContext, "", "type_reset_paypasswd");
  }
}
