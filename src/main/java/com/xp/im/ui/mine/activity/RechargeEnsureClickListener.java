/*
 * Debounced click handler for the recharge confirm button. Each accepted tap calls onClickEnsure,
 * which takes no view because only one button uses it.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeEnsureClickListener extends DebouncingOnClickListener {
    RechargeEnsureClickListener(RechargeActivity_ViewBinding binding, RechargeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    private final RechargeActivity_ViewBinding binding;
    private final RechargeActivity activity;

    public void doClick(View view) {
        activity.onClickEnsure();
    }
}
