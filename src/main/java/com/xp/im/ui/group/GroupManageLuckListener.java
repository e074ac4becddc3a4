/*
 * ButterKnife debounced click binding that forwards a click to the group management activity's
 * onClickLuck. DebouncingOnClickListener ignores repeat clicks until it re-enables itself.
 */
package com.xp.im.ui.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupManageLuckListener extends DebouncingOnClickListener {
    final GroupManageActivity_ViewBinding binding;
    final GroupManageActivity activity;

    GroupManageLuckListener(GroupManageActivity_ViewBinding binding, GroupManageActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    public void doClick(View p0) {
        activity.onClickLuck();
    }
}
