/*
 * Handles the reply to the old pay-password check from MainPresenterImpl.checkOldPassword. On code
 * 0 the pay-password view is told that the old password was verified. Any other code only shows
 * the server message as a toast.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.utils.ToastUtils;

import rx.functions.Action1;

class OldPasswordCheckCallback implements Action1<BaseResponse> {

    @Override
    public void call(BaseResponse response) {
        onOldPasswordChecked(response);
    }

    final MainPresenterImpl presenter;

    OldPasswordCheckCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onOldPasswordChecked(BaseResponse baseResponse) {
        if (baseResponse.getCode() == 0) {
            presenter.payPasswordView.onOldPasswordVerified();
        } else {
            ToastUtils.showToast(presenter.context, baseResponse.getMsg());
        }
    }
}
