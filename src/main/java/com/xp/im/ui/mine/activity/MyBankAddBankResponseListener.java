/*
 * Finishes the check begun by MyBankAddBankClickListener: a nonzero reply code shows the
 * activity's set-password dialog, and code 0 opens AddBankActivity with the activity's context.
 */
package com.xp.im.ui.mine.activity;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class MyBankAddBankResponseListener implements Action1 {
  final MyBankAddBankClickListener clickListener;

  MyBankAddBankResponseListener(MyBankAddBankClickListener clickListener) {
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
      AddBankActivity.start(clickListener.activity.mContext);
    }
  }
}
