/*
 * Forwards a debounced click to FriendChatInfoActivity.onClickStartGroupChat. ButterKnife's
 * DebouncingOnClickListener drops repeat clicks until its posted reset runs, so a double tap
 * starts only one group chat flow.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartGroupChatClickListener extends DebouncingOnClickListener {
    final FriendChatInfoActivity_ViewBinding binding;
    final FriendChatInfoActivity activity;

    StartGroupChatClickListener(FriendChatInfoActivity_ViewBinding friendChatInfoActivity_ViewBinding, FriendChatInfoActivity friendChatInfoActivity) {
        this.binding = friendChatInfoActivity_ViewBinding;
        this.activity = friendChatInfoActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickStartGroupChat();
    }
}
