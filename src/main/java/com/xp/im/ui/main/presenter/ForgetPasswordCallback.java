package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ForgetPasswordCallback implements Action1<BaseResponse> {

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
