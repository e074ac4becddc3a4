/*
 * Reports a resetPasswd response to the reset screen. A nonzero code shows the server message and
 * stops; code 0 hands back the account and plain password captured by resetPassword through
 * onPasswordReset.
 */
package com.xp.im.ui.login.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class PasswordResetCallback implements Action1 {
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
        if (response.getCode() != 0) {
            presenter.passwordResetView.showToast(response.getMsg());
            return;
        }
        presenter.passwordResetView.onPasswordReset(account, password);
    }
}
