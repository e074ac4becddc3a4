/*
 * Forwards a debounced click to FriendChatInfoActivity.onClickFindChatHistroy. ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks until its posted reset runs, so a double tap
 * triggers the action once.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindChatHistoryClickListener extends DebouncingOnClickListener {
    final FriendChatInfoActivity_ViewBinding binding;
    final FriendChatInfoActivity activity;

    FindChatHistoryClickListener(FriendChatInfoActivity_ViewBinding friendChatInfoActivity_ViewBinding, FriendChatInfoActivity friendChatInfoActivity) {
        this.binding = friendChatInfoActivity_ViewBinding;
        this.activity = friendChatInfoActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickFindChatHistroy();
    }
}
