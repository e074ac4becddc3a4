/*
 * Debounced click handler for a recharge item view. It passes the tapped view to onClickItem, the
 * method all three item handlers share.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeItemSecondClickListener extends DebouncingOnClickListener {
    RechargeItemSecondClickListener(RechargeActivity_ViewBinding binding, RechargeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    private final RechargeActivity_ViewBinding binding;
    private final RechargeActivity activity;

    public void doClick(View view) {
        activity.onClickItem(view);
    }
}
