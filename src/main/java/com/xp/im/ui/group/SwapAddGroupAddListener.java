/*
 * ButterKnife debounced click binding on the add-group screen that forwards a click to
 * onClickAddGroup. DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.xp.im.ui.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwapAddGroupAddListener extends DebouncingOnClickListener {
    final SwapAddGroupActivity_ViewBinding binding;
    final SwapAddGroupActivity activity;

    SwapAddGroupAddListener(SwapAddGroupActivity_ViewBinding binding, SwapAddGroupActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    public void doClick(View p0) {
        activity.onClickAddGroup();
    }
}
