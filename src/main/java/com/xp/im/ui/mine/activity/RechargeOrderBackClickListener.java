/*
 * Back button handler for the recharge order screen. It calls onBackPressed, so a tap follows the
 * same path as the system back key.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

class RechargeOrderBackClickListener implements View.OnClickListener {

    RechargeOrderBackClickListener(RechargeOrderActivity activity) { this.activity = activity; }
    private final RechargeOrderActivity activity;

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
