/*
 * Handles the loginCheck response by logging it and calling onLoginCheckPassed; the response code
 * is never examined, so any response delivered here counts as passed.
 */
package com.xp.im.ui.login.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.utils.LogUtils;

import rx.functions.Action1;

class LoginCheckCallback implements Action1 {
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
