/*
 * Receives the reply to the login-info upload started by MainPresenterImpl.saveLoginInfo2. The
 * reply is accepted, and no view, preference or presenter state is touched.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class LoginInfoCallback implements Action1<BaseResponse> {

    @Override
    public void call(BaseResponse response) {
        onLoginInfoSaved(response);
    }

    final MainPresenterImpl presenter;

    LoginInfoCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onLoginInfoSaved(BaseResponse baseResponse) {
    }
}
