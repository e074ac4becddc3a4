package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.utils.ToastUtils;

import e.d.c_2;

class ChangePayPasswordCallback implements c_2<BaseResponse> {

    @Override
    public void call(BaseResponse response) {
        onChangePayPassword(response);
    }

    final MainPresenterImpl presenter;

    ChangePayPasswordCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onChangePayPassword(BaseResponse baseResponse) {
        if (baseResponse.getCode() == 0) {
            presenter.payPasswordView.onPasswordChanged();
        } else {
            ToastUtils.showToast(presenter.context, baseResponse.getMsg());
        }
    }
}
