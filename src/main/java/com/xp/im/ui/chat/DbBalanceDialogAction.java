/*
 * Rx action that formats a MainBalanceBean's dbbalance value to two decimals and shows it with the
 * yuan suffix in an alert dialog with a single button.
 */
package com.xp.im.ui.chat;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.xp.im.model.bean.MainBalanceBean;

import java.text.DecimalFormat;

import rx.functions.Action1;

class DbBalanceDialogAction implements Action1 {
  final ChatActivity activity;

  DbBalanceDialogAction(ChatActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object data) {
    showDbBalance((MainBalanceBean) data);
  }

  public void showDbBalance(MainBalanceBean data) {
    String ye = String.valueOf(data.getDbbalance());
    if (TextUtils.isEmpty(ye)) {
      ye = "0.00";
    } else {
      try {
        // The pattern "0.00" rounds and pads, e.g. 7 becomes "7.00". A value that cannot be parsed
        // is shown as "0.00".
        ye = String.valueOf(new DecimalFormat("0.00").format(Double.parseDouble(ye)));
      } catch (Exception e) {
        e.printStackTrace();
        ye = "0.00";
      }
    }
    new AlertDialog.Builder(activity.mContext).setMessage(ye + "元")
        .setNegativeButton("确定", null)
        .create()
        .show();
  }
}
