/*
 * Forwards a debounced click on the avatar to FriendChatInfoActivity.onClickAvatar. ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks until its posted reset runs, so a double tap
 * acts once.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener2 extends DebouncingOnClickListener {
    final FriendChatInfoActivity_ViewBinding binding;
    final FriendChatInfoActivity activity;

    AvatarClickListener2(FriendChatInfoActivity_ViewBinding friendChatInfoActivity_ViewBinding, FriendChatInfoActivity friendChatInfoActivity) {
        this.binding = friendChatInfoActivity_ViewBinding;
        this.activity = friendChatInfoActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickAvatar();
    }
}
