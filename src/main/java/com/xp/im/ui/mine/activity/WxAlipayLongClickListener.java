/*
 * Long-click handler from RechargeOrderActivity's view binding. Whether the long click is consumed
 * depends on the value that onClickWxAlipay returns.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

class WxAlipayLongClickListener implements View.OnLongClickListener {
    final RechargeOrderActivity_ViewBinding binding;
    final RechargeOrderActivity activity;

    WxAlipayLongClickListener(RechargeOrderActivity_ViewBinding binding, RechargeOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.activity.onClickWxAlipay();
    }
}
