/*
 * Hands the emitted list of RechargePaymentBean items to rechargeView.showPaymentList. The cast to
 * a generic List is unchecked, so wrong element types surface only when the view reads them.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.model.bean.RechargePaymentBean;

import java.util.List;

import rx.functions.Action1;

class RechargePaymentCallback implements Action1 {
    final MinePresenter presenter;

    RechargePaymentCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onPayments((List<RechargePaymentBean>) o);
    }

    public void onPayments(List<RechargePaymentBean> result) {
        presenter.rechargeView.showPaymentList(result);
    }
}
