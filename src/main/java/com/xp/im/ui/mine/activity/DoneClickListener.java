/*
 * Debounced click handler from RechargeOrderActivity's view binding that forwards each click on
 * its view to onClickDone, with rapid repeats suppressed.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoneClickListener extends DebouncingOnClickListener {
    final RechargeOrderActivity_ViewBinding binding;
    final RechargeOrderActivity activity;

    DoneClickListener(RechargeOrderActivity_ViewBinding binding, RechargeOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickDone();
    }
}
