/*
 * ButterKnife debounced click binding on the group member list that forwards to
 * onClickATSelectAll. DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.xp.im.ui.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupMemberListSelectAllListener extends DebouncingOnClickListener {
    final GroupMemberListActivity_ViewBinding binding;
    final GroupMemberListActivity activity;

    GroupMemberListSelectAllListener(GroupMemberListActivity_ViewBinding binding, GroupMemberListActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    public void doClick(View p0) {
        activity.onClickATSelectAll();
    }
}
