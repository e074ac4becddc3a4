package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class OldPasswordCheckCallback implements c_2<BaseResponse> {

    @Override
    public void call(BaseResponse response) {
        onOldPasswordChecked(response);
    }

    final MainPresenterImpl presenter;

    OldPasswordCheckCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onOldPasswordChecked(BaseResponse baseResponse) {
        presenter.payPasswordView.onOldPasswordVerified();
    }
}
