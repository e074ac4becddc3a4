package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;

import com.xp.im.utils.CommonUtils;

/**
 * Dialog button handler that asks the presenter to confirm the current order.
 */
class RechargeOrderConfirmListener implements DialogInterface.OnClickListener {
    final RechargeOrderActivity activity;

    RechargeOrderConfirmListener(RechargeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Clicks that CommonUtils.isFastClick flags are ignored, so markRechargeDone is not called for
        // them.
        if (!CommonUtils.isFastClick()) {
            activity.presenter.markRechargeDone(activity.orderId);
        }
    }
}
