package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class ForgetPasswordCallback implements c_2<BaseResponse> {

    @Override
    public void call(BaseResponse response) {
        onForgetPassword(response);
    }

    final MainPresenterImpl presenter;

    ForgetPasswordCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onForgetPassword(BaseResponse baseResponse) {
        presenter.payPasswordView.onPasswordReset();
    }
}
