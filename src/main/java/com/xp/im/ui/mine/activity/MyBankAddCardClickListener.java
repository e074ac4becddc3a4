/*
 * After filtering fast double taps, a null bankCards list or one with fewer than three entries
 * sends checkHavePayPasswd with MyBankAddAlipayResponseListener as callback; otherwise the limit
 * toast appears and no request is made.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import com.xp.im.http.apiMethods.ChatApiMethods;
import com.xp.im.utils.CommonUtils;

class MyBankAddCardClickListener implements View.OnClickListener {
  final MyBankActivity activity;

  MyBankAddCardClickListener(MyBankActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (CommonUtils.isFastDoubleClick()) return;
    if (activity.bankCards == null || activity.bankCards.size() < 3) {
      ChatApiMethods.getInstance()
          .checkHavePayPasswd(activity.getLoginAccount(), activity.getToken(), activity,
              new MyBankAddAlipayResponseListener(this));
    } else {
      activity.showToast("每人最多添加三个支付宝账号");
    }
  }
}
