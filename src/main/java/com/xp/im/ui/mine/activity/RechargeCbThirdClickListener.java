/*
 * Debounced click handler for a recharge amount check box. It forwards the view to the shared
 * onClickCB, which distinguishes the boxes by the view passed in.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeCbThirdClickListener extends DebouncingOnClickListener {
    RechargeCbThirdClickListener(RechargeActivity_ViewBinding binding, RechargeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    private final RechargeActivity_ViewBinding binding;
    private final RechargeActivity activity;

    public void doClick(View view) {
        activity.onClickCB(view);
    }
}
