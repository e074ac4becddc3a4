package com.xp.im.ui.mine.presenter;

import com.xp.im.model.bean.OrderDetailBean;

import e.d.c_2;

class OrderDetailCallback implements c_2 {
    final MinePresenter presenter;

    OrderDetailCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onOrderDetail((OrderDetailBean) o);
    }

    public void onOrderDetail(OrderDetailBean result) {
        presenter.orderDetailView.showOrderDetail(result);
    }
}
