/*
 * Starts adding a bank card after dropping fast double taps: only while bankCards is null or holds
 * fewer than three entries does it call ChatApiMethods.checkHavePayPasswd, leaving
 * MyBankAddBankResponseListener to act on the reply.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import com.xp.im.http.apiMethods.ChatApiMethods;
import com.xp.im.utils.CommonUtils;

class MyBankAddBankClickListener implements View.OnClickListener {
  final MyBankActivity activity;

  MyBankAddBankClickListener(MyBankActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (CommonUtils.isFastDoubleClick()) return;
    // A size of 2 passes and a size of 3 does not; at the limit the toast is shown and no request
    // is sent.
    if (activity.bankCards == null || activity.bankCards.size() < 3) {
      ChatApiMethods.getInstance()
          .checkHavePayPasswd(activity.getLoginAccount(), activity.getToken(), activity,
              new MyBankAddBankResponseListener(this));
    } else {
      activity.showToast("每人最多添加三张银行卡");
    }
  }
}
