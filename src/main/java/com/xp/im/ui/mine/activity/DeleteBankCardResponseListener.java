/*
 * Reacts to a BaseResponse reply: code 0 ends here with nothing further done, and any nonzero code
 * asks DeleteBankCardActivity to show its set-password dialog.
 */
package com.xp.im.ui.mine.activity;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class DeleteBankCardResponseListener implements Action1 {
  final DeleteBankCardActivity activity;

  DeleteBankCardResponseListener(DeleteBankCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object res) {
    handleResponse((BaseResponse) res);
  }

  public void handleResponse(BaseResponse res) {
    if (res.getCode() == 0) return;
    activity.showSetPasswdDialog();
  }
}
