/*
 * Forwards a debounced click to FriendChatInfoActivity.onClickComplaint. ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks until its posted reset runs, so a double tap
 * acts only once.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ComplaintClickListener extends DebouncingOnClickListener {
    final FriendChatInfoActivity_ViewBinding binding;
    final FriendChatInfoActivity activity;

    ComplaintClickListener(FriendChatInfoActivity_ViewBinding friendChatInfoActivity_ViewBinding, FriendChatInfoActivity friendChatInfoActivity) {
        this.binding = friendChatInfoActivity_ViewBinding;
        this.activity = friendChatInfoActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickComplaint();
    }
}
