/*
 * Forwards the String data of a pay-status BaseResponse to rechargeView.onPayDataReady, the entry
 * point PayOrderCallback also uses, so the view handles both results alike.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class PayStatusCallback implements Action1 {
    final MinePresenter presenter;

    PayStatusCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onPayStatus((BaseResponse<String>) o);
    }

    public void onPayStatus(BaseResponse<String> result) {
        presenter.rechargeView.onPayDataReady(result.getData());
    }
}
