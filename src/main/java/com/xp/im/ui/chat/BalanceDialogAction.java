/*
 * Rx action that takes a MainBalanceBean, formats its balance to two decimal places and shows it
 * with the yuan suffix in an alert dialog with a single button.
 */
package com.xp.im.ui.chat;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.xp.im.model.bean.MainBalanceBean;

import java.text.DecimalFormat;

import rx.functions.Action1;

class BalanceDialogAction implements Action1 {
  final ChatActivity activity;

  BalanceDialogAction(ChatActivity activity) {
    this.activity = activity;
  }

  /**
   * The emission is untyped and cast here, so anything other than a MainBalanceBean fails with a
   * ClassCastException.
   */
  @Override public void call(Object data) {
    showBalance((MainBalanceBean) data);
  }

  public void showBalance(MainBalanceBean data) {
    String ye = String.valueOf(data.getBalance());
    if (TextUtils.isEmpty(ye)) {
      ye = "0.00";
    } else {
      try {
        // The pattern "0.00" rounds and pads to two decimals, e.g. 12.5 becomes "12.50".
        ye = String.valueOf(new DecimalFormat("0.00").format(Double.parseDouble(ye)));
      } catch (Exception e) {
        e.printStackTrace();
        // If parsing fails, the raw text is shown without its final character.
        ye = ye.substring(0, ye.length() - 1);
      }
    }
    new AlertDialog.Builder(activity.mContext).setMessage(ye + "元")
        .setNegativeButton("确定", null)
        .create()
        .show();
  }
}
