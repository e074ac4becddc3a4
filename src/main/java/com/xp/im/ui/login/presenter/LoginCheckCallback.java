package com.xp.im.ui.login.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.utils.LogUtils;

import e.d.c_2;

class LoginCheckCallback implements c_2 {
    final LoginPresenter presenter;

    LoginCheckCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object response) {
        onLoginCheckResponse((BaseResponse) response);
    }

    public void onLoginCheckResponse(BaseResponse response) {
        LogUtils.logError("---------->loginCheck 手动登录：" + response);
        presenter.loginView.onLoginCheckPassed();
    }
}
