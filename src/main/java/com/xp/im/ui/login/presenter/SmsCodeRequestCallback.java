package com.xp.im.ui.login.presenter;

import com.xp.im.model.bean.ForgetPasswdGetSMSCodeBean;

import e.d.c_2;

class SmsCodeRequestCallback implements c_2 {
    final LoginPresenter presenter;

    SmsCodeRequestCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object response) {
        onSmsCodeRequested((ForgetPasswdGetSMSCodeBean) response);
    }

    public void onSmsCodeRequested(ForgetPasswdGetSMSCodeBean response) {
    }
}
