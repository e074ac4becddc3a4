package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class OrderRefreshCallback implements c_2 {
    final MinePresenter presenter;

    OrderRefreshCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onOrderRefresh((BaseResponse) o);
    }

    public void onOrderRefresh(BaseResponse response) {
        presenter.orderDetailView.refresh();
    }
}
