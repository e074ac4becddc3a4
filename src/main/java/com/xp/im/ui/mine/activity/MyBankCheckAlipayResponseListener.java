/*
 * Acts on a pay-password check reply for MyBankActivity directly: a nonzero code shows the
 * set-password dialog, and code 0 opens AddAlipayActivity.
 */
package com.xp.im.ui.mine.activity;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class MyBankCheckAlipayResponseListener implements Action1 {
  final MyBankActivity activity;

  MyBankCheckAlipayResponseListener(MyBankActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object res) {
    handleResponse((BaseResponse) res);
  }

  public void handleResponse(BaseResponse res) {
    if (res.getCode() != 0) {
      activity.showSetPasswordDialog();
    } else {
      AddAlipayActivity.start(activity.mContext);
    }
  }
}
