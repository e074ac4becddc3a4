/*
 * Passes a debounced click to the group info screen's handler for the user's own group nickname,
 * so repeat taps open the dialog only once.
 */
package com.xp.im.ui.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupMyNameClickListener extends DebouncingOnClickListener{
    final GroupChatInfoActivity_ViewBinding binding;
    final GroupChatInfoActivity activity;

    GroupMyNameClickListener(GroupChatInfoActivity_ViewBinding binding, GroupChatInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickGroupMyName();
    }
}
