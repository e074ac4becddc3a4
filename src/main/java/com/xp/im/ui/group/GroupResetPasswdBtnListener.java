/*
 * ButterKnife debounced click binding on the group reset password screen that forwards a button
 * click to onClickBtn. DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.xp.im.ui.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupResetPasswdBtnListener extends DebouncingOnClickListener {
    final GroupResetPasswdActivity_ViewBinding binding;
    final GroupResetPasswdActivity activity;

    GroupResetPasswdBtnListener(GroupResetPasswdActivity_ViewBinding binding, GroupResetPasswdActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    public void doClick(View p0) {
        activity.onClickBtn();
    }
}
