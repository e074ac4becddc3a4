/*
 * On a dialog tap from SendRedCaiActivity, opens CheckPhoneActivity with an empty second argument
 * and the "type_reset_paypasswd" type, starting a pay-password reset.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;

import com.xp.im.ui.mine.activity.CheckPhoneActivity;

class ResetPayPasswordCaiListener implements DialogInterface.OnClickListener {
  final SendRedCaiActivity activity;

  ResetPayPasswordCaiListener(SendRedCaiActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    CheckPhoneActivity.start(activity.mContext, "", "type_reset_paypasswd");
  }
}
