/*
 * Forwards a debounced click to the activity's onClickSend handler; repeat clicks that arrive
 * before the debouncer re-arms are dropped.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendThunderSerialSendClickListener extends DebouncingOnClickListener {
    final SendThunderSerialActivity_ViewBinding binding;
    final SendThunderSerialActivity activity;

    SendThunderSerialSendClickListener(SendThunderSerialActivity_ViewBinding binding, SendThunderSerialActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickSend();
    }
}
