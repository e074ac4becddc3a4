/*
 * Extracts the String payload from a pay-order BaseResponse and passes it unchanged to
 * rechargeView.onPayDataReady, the same view method PayStatusCallback feeds.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class PayOrderCallback implements Action1 {
    final MinePresenter presenter;

    PayOrderCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onPayOrder((BaseResponse<String>) o);
    }

    public void onPayOrder(BaseResponse<String> result) {
        presenter.rechargeView.onPayDataReady(result.getData());
    }
}
