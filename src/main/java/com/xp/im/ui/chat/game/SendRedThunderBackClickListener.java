/*
 * Forwards a debounced click to the activity's onClickBack handler; repeat clicks that arrive
 * before the debouncer re-arms are dropped.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendRedThunderBackClickListener extends DebouncingOnClickListener {
     final SendRedThunderActivity_ViewBinding binding;
     final SendRedThunderActivity activity;

    SendRedThunderBackClickListener(SendRedThunderActivity_ViewBinding binding, SendRedThunderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
