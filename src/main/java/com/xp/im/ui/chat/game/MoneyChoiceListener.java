/*
 * Applies a pick from SendRedCaiActivity's money dialog: the option fills the amount, the sum gets
 * ".00" appended (e.g. "10" shows "10.00") and sending is enabled.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;

class MoneyChoiceListener implements DialogInterface.OnClickListener {
  final SendRedCaiActivity activity;

  MoneyChoiceListener(SendRedCaiActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.mTvMoney.setText(activity.moneyOptions[which]);
    activity.mTvSum.setText(activity.moneyOptions[which] + ".00");
    activity.mBtnSend.setEnabled(true);
  }
}
