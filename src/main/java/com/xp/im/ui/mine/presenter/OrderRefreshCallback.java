/*
 * On a BaseResponse from an order request, calls orderDetailView.onSuccess without reading the
 * response, so every emitted response counts as success here.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class OrderRefreshCallback implements Action1 {
    final MinePresenter presenter;

    OrderRefreshCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onOrderRefresh((BaseResponse) o);
    }

    public void onOrderRefresh(BaseResponse response) {
        presenter.orderDetailView.onSuccess();
    }
}
