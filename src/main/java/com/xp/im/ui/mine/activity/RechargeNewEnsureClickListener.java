/*
 * Debounced click handler for the confirm button on the newer recharge screen. Each accepted tap
 * calls onClickEnsure, which takes no view because only one button uses it.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeNewEnsureClickListener extends DebouncingOnClickListener {
    RechargeNewEnsureClickListener(RechargeActivityNew_ViewBinding binding, RechargeActivityNew activity) {
        this.binding = binding;
        this.activity = activity;
    }
    private final RechargeActivityNew_ViewBinding binding;
    private final RechargeActivityNew activity;

    public void doClick(View view) {
        activity.onClickEnsure();
    }
}
