/*
 * Forwards a debounced click to FriendChatInfoActivity.onClickAutoClearSetting. ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks until its posted reset runs, so a double tap
 * opens the choice once.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoClearSettingClickListener extends DebouncingOnClickListener {
    final FriendChatInfoActivity_ViewBinding binding;
    final FriendChatInfoActivity activity;

    AutoClearSettingClickListener(FriendChatInfoActivity_ViewBinding friendChatInfoActivity_ViewBinding, FriendChatInfoActivity friendChatInfoActivity) {
        this.binding = friendChatInfoActivity_ViewBinding;
        this.activity = friendChatInfoActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickAutoClearSetting();
    }
}
