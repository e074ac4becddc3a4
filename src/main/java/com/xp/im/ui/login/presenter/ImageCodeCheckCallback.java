/*
 * Handles the image-code check from verifyImageCode. Code 0 chains straight into requestSmsCode
 * with the mobile captured at request time, so a correct image code triggers the SMS request; any
 * other code shows the server message.
 */
package com.xp.im.ui.login.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ImageCodeCheckCallback implements Action1 {
    final LoginPresenter presenter;
    final String account;

    ImageCodeCheckCallback(LoginPresenter presenter, String account) {
        this.presenter = presenter;
        this.account = account;
    }

    @Override
    public void call(Object response) {
        onImageCodeVerified((BaseResponse) response);
    }

    public void onImageCodeVerified(BaseResponse response) {
        if (response.getCode() == 0) {
            presenter.requestSmsCode(account);
        } else {
            presenter.forgetPasswordView.showToast(response.getMsg());
        }
    }
}
