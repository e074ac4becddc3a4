/*
 * Records the payment option picked in the recharge list by copying its agent id and id into the
 * activity's fields; a later pick overwrites both.
 */
package com.xp.im.ui.mine.activity;

import com.xp.im.model.bean.RechargePaymentBean;
import com.xp.im.ui.mine.adapter.RechargePaymentAdapter;

class PaymentItemClickListener implements RechargePaymentAdapter.OnPaymentSelectListener {

    PaymentItemClickListener(RechargeActivityNew activity) { this.activity = activity; }
    private final RechargeActivityNew activity;

    @Override
    public void onPaymentSelected(RechargePaymentBean paymentBean) {
        activity.agentId = paymentBean.getAgentid();
        activity.selectedPayId = paymentBean.getId();
    }
}
