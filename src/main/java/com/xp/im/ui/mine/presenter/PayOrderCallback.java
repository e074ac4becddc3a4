package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class PayOrderCallback implements c_2 {
    final MinePresenter presenter;

    PayOrderCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onPayOrder((BaseResponse<String>) o);
    }

    public void onPayOrder(BaseResponse<String> result) {
        presenter.rechargeView.showPayOrder(result.getData());
    }
}
