/*
 * Relays a click to the activity's onClickCreateNewChat handler, filtered by ButterKnife's
 * DebouncingOnClickListener so a second click arriving before the next frame is dropped.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateNewChatClickListener extends DebouncingOnClickListener {
    final SendMsgFriendActivity_ViewBinding binding;
    final SendMsgFriendActivity activity;

    CreateNewChatClickListener(SendMsgFriendActivity_ViewBinding binding, SendMsgFriendActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickCreateNewChat();
    }
}
