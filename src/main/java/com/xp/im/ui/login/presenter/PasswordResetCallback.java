package com.xp.im.ui.login.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class PasswordResetCallback implements c_2 {
    final LoginPresenter presenter;
    final String account;
    final String password;

    PasswordResetCallback(LoginPresenter presenter, String account, String password) {
        this.presenter = presenter;
        this.account = account;
        this.password = password;
    }

    @Override
    public void call(Object response) {
        onPasswordResetResponse((BaseResponse) response);
    }

    public void onPasswordResetResponse(BaseResponse response) {
        presenter.passwordResetView.onPasswordReset(account, password);
    }
}
