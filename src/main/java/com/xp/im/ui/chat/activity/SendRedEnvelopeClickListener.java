/*
 * Relays a click to SendRedEnvelopeActivity.onClickSend, with ButterKnife's debouncing dropping a
 * second click arriving before the next frame.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendRedEnvelopeClickListener extends DebouncingOnClickListener {
    final SendRedEnvelopeActivity_ViewBinding binding;
    final SendRedEnvelopeActivity activity;

    SendRedEnvelopeClickListener(SendRedEnvelopeActivity_ViewBinding binding, SendRedEnvelopeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickSend();
    }
}
