package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class LoginInfoCallback implements c_2<BaseResponse> {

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
