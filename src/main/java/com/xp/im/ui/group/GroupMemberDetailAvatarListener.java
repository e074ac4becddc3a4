/*
 * ButterKnife debounced click binding on the group member detail screen that calls onClickAvatar.
 * Rapid repeat clicks are dropped by DebouncingOnClickListener before doClick runs.
 */
package com.xp.im.ui.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupMemberDetailAvatarListener extends DebouncingOnClickListener {
    final GroupMemberDetailActivity_ViewBinding binding;
    final GroupMemberDetailActivity activity;

    GroupMemberDetailAvatarListener(GroupMemberDetailActivity_ViewBinding binding, GroupMemberDetailActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    public void doClick(View p0) {
        activity.onClickAvatar();
    }
}
