/*
 * ButterKnife debounced click binding on the group QR code screen that calls onClickSwap.
 * DebouncingOnClickListener ignores repeat clicks until it re-enables itself.
 */
package com.xp.im.ui.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupQRCodeSwapListener extends DebouncingOnClickListener {
    final GroupQRCodeActivity_ViewBinding binding;
    final GroupQRCodeActivity activity;

    GroupQRCodeSwapListener(GroupQRCodeActivity_ViewBinding binding, GroupQRCodeActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    public void doClick(View p0) {
        activity.onClickSwap();
    }
}
