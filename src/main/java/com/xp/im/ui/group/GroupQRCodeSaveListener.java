/*
 * ButterKnife debounced click binding on the group QR code screen that calls onClickSave.
 * DebouncingOnClickListener ignores repeat clicks until it re-enables itself.
 */
package com.xp.im.ui.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupQRCodeSaveListener extends DebouncingOnClickListener {
    final GroupQRCodeActivity_ViewBinding binding;
    final GroupQRCodeActivity activity;

    GroupQRCodeSaveListener(GroupQRCodeActivity_ViewBinding binding, GroupQRCodeActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    public void doClick(View p0) {
        activity.onClickSave();
    }
}
