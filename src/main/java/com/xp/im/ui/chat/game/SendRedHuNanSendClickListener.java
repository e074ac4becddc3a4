/*
 * Forwards a debounced click to the activity's onClickBtnSend handler; repeat clicks that arrive
 * before the debouncer re-arms are dropped.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendRedHuNanSendClickListener extends DebouncingOnClickListener {
    final SendRedHuNanActivity_ViewBinding binding;
    final SendRedHuNanActivity activity;

    SendRedHuNanSendClickListener(SendRedHuNanActivity_ViewBinding binding, SendRedHuNanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBtnSend();
    }
}
