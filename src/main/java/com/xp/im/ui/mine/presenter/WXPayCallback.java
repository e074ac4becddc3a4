/*
 * Takes the WXPayBean payload from an emitted BaseResponse and passes it to
 * rechargeView.onWxPayData. The cast is unchecked, so a different payload type fails only where it
 * is used.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.WXPayBean;

import rx.functions.Action1;

class WXPayCallback implements Action1 {
    final MinePresenter presenter;

    WXPayCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onWXPay((BaseResponse<WXPayBean>) o);
    }

    public void onWXPay(BaseResponse<WXPayBean> result) {
        presenter.rechargeView.onWxPayData(result.getData());
    }
}
