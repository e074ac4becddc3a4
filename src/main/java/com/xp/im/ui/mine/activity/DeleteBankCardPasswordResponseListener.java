/*
 * Handles the reply to a payment-password check while deleting a bank card: code 0 goes on to the
 * presenter's deleteBankCard2 with the activity's bankId, and any other code shows an error toast
 * instead.
 */
package com.xp.im.ui.mine.activity;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class DeleteBankCardPasswordResponseListener implements Action1 {
  final DeleteBankCardActivity activity;

  DeleteBankCardPasswordResponseListener(DeleteBankCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object res) {
    handleResponse((BaseResponse) res);
  }

  public void handleResponse(BaseResponse res) {
    if (res.getCode() == 0) {
      activity.presenter.deleteBankCard2(activity.bankId);
    } else {
      activity.showToast("支付密码错误");
    }
  }
}
