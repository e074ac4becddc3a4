/*
 * Handles the reply to the signed pay-password reset sent by MainPresenterImpl.forgetPayPassword.
 * On code 0 the pay-password view hears that the reset is done. Otherwise the server message
 * appears as a toast and the view is left alone.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.utils.ToastUtils;

import rx.functions.Action1;

class ForgetPasswordCallback implements Action1<BaseResponse> {

    @Override
    public void call(BaseResponse response) {
        onForgetPassword(response);
    }

    final MainPresenterImpl presenter;

    ForgetPasswordCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onForgetPassword(BaseResponse baseResponse) {
        if (baseResponse.getCode() == 0) {
            presenter.payPasswordView.onPasswordReset();
        } else {
            ToastUtils.showToast(presenter.context, baseResponse.getMsg());
        }
    }
}
