package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class VerifyCallback implements c_2<BaseResponse> {

    @Override
    public void call(BaseResponse response) {
        onVerified(response);
    }

    final MainPresenterImpl presenter;

    VerifyCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onVerified(BaseResponse baseResponse) {
        presenter.verifyView.showVerifyResult(baseResponse);
    }
}
