package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class PayStatusCallback implements c_2 {
    final MinePresenter presenter;

    PayStatusCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onPayStatus((BaseResponse<String>) o);
    }

    public void onPayStatus(BaseResponse<String> result) {
        presenter.rechargeView.showPayOrder(result.getData());
    }
}
