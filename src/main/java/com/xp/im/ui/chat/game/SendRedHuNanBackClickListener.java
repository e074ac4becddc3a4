/*
 * Forwards a debounced click to the activity's onClickBack handler; repeat clicks that arrive
 * before the debouncer re-arms are dropped.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendRedHuNanBackClickListener extends DebouncingOnClickListener {
    final SendRedHuNanActivity_ViewBinding binding;
    final SendRedHuNanActivity activity;

    SendRedHuNanBackClickListener(SendRedHuNanActivity_ViewBinding binding, SendRedHuNanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
