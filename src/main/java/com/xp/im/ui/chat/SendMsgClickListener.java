/*
 * Forwards a click on its view to ChatActivity.onClickSendMsg. ButterKnife's debouncing base class
 * first drops rapid repeat clicks. It also keeps the ChatActivity_ViewBinding reference passed in.
 */
package com.xp.im.ui.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendMsgClickListener extends DebouncingOnClickListener {
    final  ChatActivity_ViewBinding binding;
    final ChatActivity activity;

    SendMsgClickListener(ChatActivity_ViewBinding binding, ChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickSendMsg();
    }
}
