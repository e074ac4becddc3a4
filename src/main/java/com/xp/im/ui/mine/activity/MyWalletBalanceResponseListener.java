/*
 * Turns a MainBalanceBean reply into the wallet's balance label: the balance is stored in mBalance
 * as a string, rewritten with two decimals and shown in mTvYue behind a ¥ sign.
 */
package com.xp.im.ui.mine.activity;

import android.text.TextUtils;

import com.xp.im.model.bean.MainBalanceBean;

import java.text.DecimalFormat;

import rx.functions.Action1;

class MyWalletBalanceResponseListener implements Action1 {
  final MyWalletActivity activity;

  MyWalletBalanceResponseListener(MyWalletActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object res) {
    showBalance((MainBalanceBean) res);
  }

  public void showBalance(MainBalanceBean o) {
    activity.mBalance = String.valueOf(o.getBalance());
    if (TextUtils.isEmpty(activity.mBalance)) {
      activity.mTvYue.setText("¥0.00");
      return;
    } else {
      try {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数，不足的补0
        activity.mBalance = String.valueOf(decimalFormat.format(Double.parseDouble(activity.mBalance)));//返回的是String类型
      } catch (Exception e) {
        e.printStackTrace();
        activity.mBalance = "0.00";
      }
    }
    // Example: a balance of "12.5" is formatted to "12.50" and the label reads ¥12.50.
    activity.mTvYue.setText("¥" + activity.mBalance);
  }
}
