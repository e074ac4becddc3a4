/*
 * Success callback for the SMS request made by requestSmsCode; it casts the response to
 * ForgetPasswdGetSMSCodeBean and does nothing further with it.
 */
package com.xp.im.ui.login.presenter;

import com.xp.im.model.bean.ForgetPasswdGetSMSCodeBean;

import rx.functions.Action1;

class SmsCodeRequestCallback implements Action1 {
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
