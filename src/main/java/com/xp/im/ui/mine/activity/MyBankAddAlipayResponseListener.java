/*
 * Finishes the pay-password check started by MyBankAddCardClickListener: a nonzero reply code
 * makes the activity show its set-password dialog, while code 0 opens AddAlipayActivity with the
 * activity's context.
 */
package com.xp.im.ui.mine.activity;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class MyBankAddAlipayResponseListener implements Action1 {
  final MyBankAddCardClickListener clickListener;

  MyBankAddAlipayResponseListener(MyBankAddCardClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void call(Object res) {
    handleResponse((BaseResponse) res);
  }

  public void handleResponse(BaseResponse res) {
    if (res.getCode() != 0) {
      clickListener.activity.showSetPasswordDialog();
    } else {
      AddAlipayActivity.start(clickListener.activity.mContext);
    }
  }
}
