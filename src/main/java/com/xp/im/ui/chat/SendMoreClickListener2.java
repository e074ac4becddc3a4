/*
 * Forwards a debounced click to ChatActivity.onClickSendMore and passes the clicked view along. It
 * behaves the same as the other SendMore listeners, so several views can share that handler.
 */
package com.xp.im.ui.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendMoreClickListener2 extends DebouncingOnClickListener {
    final  ChatActivity_ViewBinding binding;
    final ChatActivity activity;

    SendMoreClickListener2(ChatActivity_ViewBinding binding, ChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickSendMore(view);
    }
}
