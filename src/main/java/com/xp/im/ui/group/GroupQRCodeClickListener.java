/*
 * ButterKnife debounced click binding on the group chat info screen, not the QR screen itself,
 * that forwards a click to onClickGroupQRCode. DebouncingOnClickListener drops rapid repeat
 * clicks.
 */
package com.xp.im.ui.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupQRCodeClickListener extends DebouncingOnClickListener {
    final GroupChatInfoActivity_ViewBinding binding;
    final GroupChatInfoActivity activity;

    GroupQRCodeClickListener(GroupChatInfoActivity_ViewBinding binding, GroupChatInfoActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    public void doClick(View p0) {
        activity.onClickGroupQRCode();
    }
}
