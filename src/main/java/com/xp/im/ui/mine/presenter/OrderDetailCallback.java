/*
 * Passes the OrderDetailBean emitted by an order-detail request straight to the presenter's
 * orderDetailView; items of any other type fail the cast.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.model.bean.OrderDetailBean;

import rx.functions.Action1;

class OrderDetailCallback implements Action1 {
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
