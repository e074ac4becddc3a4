package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class PayPasswordCheckCallback implements c_2<BaseResponse> {

    @Override
    public void call(BaseResponse response) {
        onPayPasswordChecked(response);
    }

    final MainPresenterImpl presenter;

    PayPasswordCheckCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onPayPasswordChecked(BaseResponse baseResponse) {
        presenter.payPasswordView.showPasswordCheck(baseResponse);
    }
}
