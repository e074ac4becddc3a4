/*
 * ButterKnife debounced click binding on the group member detail screen that forwards a click to
 * onClickAddFriend. DebouncingOnClickListener ignores repeat clicks until it re-enables itself.
 */
package com.xp.im.ui.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupMemberDetailAddFriendListener extends DebouncingOnClickListener {
    final GroupMemberDetailActivity_ViewBinding binding;
    final GroupMemberDetailActivity activity;

    GroupMemberDetailAddFriendListener(GroupMemberDetailActivity_ViewBinding binding, GroupMemberDetailActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    public void doClick(View p0) {
        activity.onClickAddFriend();
    }
}
