/*
 * Forwards a debounced click to ChatActivity.onClickSendMore and passes the clicked view along.
 * Rapid repeat clicks are dropped by ButterKnife's base class before doClick runs.
 */
package com.xp.im.ui.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendMoreClickListener extends DebouncingOnClickListener {
    final  ChatActivity_ViewBinding binding;
    final ChatActivity activity;

    SendMoreClickListener(ChatActivity_ViewBinding binding, ChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickSendMore(view);
    }
}
