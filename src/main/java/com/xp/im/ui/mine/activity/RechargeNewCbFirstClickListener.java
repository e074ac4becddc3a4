/*
 * Debounced click handler for a check box on the newer recharge screen. The view goes to the
 * shared onClickCB, so one activity method serves every box.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeNewCbFirstClickListener extends DebouncingOnClickListener {
    RechargeNewCbFirstClickListener(RechargeActivityNew_ViewBinding binding, RechargeActivityNew activity) {
        this.binding = binding;
        this.activity = activity;
    }
    private final RechargeActivityNew_ViewBinding binding;
    private final RechargeActivityNew activity;

    public void doClick(View view) {
        activity.onClickCB(view);
    }
}
