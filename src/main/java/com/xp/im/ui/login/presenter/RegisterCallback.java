/*
 * Handles the register response: a nonzero code shows the server message and returns, and only
 * code 0 logs completion and calls onRegisterSuccess.
 */
package com.xp.im.ui.login.presenter;

import android.util.Log;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class RegisterCallback implements Action1 {
    final LoginPresenter presenter;

    RegisterCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object response) {
        onRegisterResponse((BaseResponse) response);
    }

    public void onRegisterResponse(BaseResponse response) {
        if (response.getCode() != 0) {
            presenter.registerView.showToast(response.getMsg());
            return;
        }
        Log.e("dev", "注册完毕");
        presenter.registerView.onRegisterSuccess();
    }
}
