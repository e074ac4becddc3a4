/*
 * Handles the SMS-code check from verifySmsCodeForBinding: a nonzero code shows the server message
 * on the forget-password view, and code 0 calls onSmsCodeVerified.
 */
package com.xp.im.ui.login.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class SmsCodeCheckCallback implements Action1 {
    final LoginPresenter presenter;

    SmsCodeCheckCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object response) {
        onSmsCodeVerified((BaseResponse) response);
    }

    public void onSmsCodeVerified(BaseResponse response) {
        if (response.getCode() != 0) {
            presenter.forgetPasswordView.showToast(response.getMsg());
            return;
        }
        presenter.forgetPasswordView.onSmsCodeVerified();
    }
}
