/*
 * Forwards a debounced click to FriendChatInfoActivity.onClickClearChatHistroy. ButterKnife's
 * DebouncingOnClickListener drops repeat clicks until its posted reset runs, so a double tap
 * triggers the action only once.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearChatHistoryClickListener extends DebouncingOnClickListener {
    final FriendChatInfoActivity_ViewBinding binding;
    final FriendChatInfoActivity activity;

    ClearChatHistoryClickListener(FriendChatInfoActivity_ViewBinding friendChatInfoActivity_ViewBinding, FriendChatInfoActivity friendChatInfoActivity) {
        this.binding = friendChatInfoActivity_ViewBinding;
        this.activity = friendChatInfoActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickClearChatHistroy();
    }
}
