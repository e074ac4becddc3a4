package com.xp.im.ui.login.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class SmsCodeCheckCallback implements c_2 {
    final LoginPresenter presenter;

    SmsCodeCheckCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object response) {
        onSmsCodeVerified((BaseResponse) response);
    }

    public void onSmsCodeVerified(BaseResponse response) {
        presenter.forgetPasswordView.onSmsCodeVerified();
    }
}
