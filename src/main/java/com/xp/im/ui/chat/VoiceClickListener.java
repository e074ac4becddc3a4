/*
 * Debounced click listener that forwards accepted clicks to the activity's onClickVoice, so taps
 * in quick succession are dropped instead of all reaching it.
 */
package com.xp.im.ui.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoiceClickListener extends DebouncingOnClickListener {
    final ChatActivity_ViewBinding binding;
    final ChatActivity activity;

    VoiceClickListener(ChatActivity_ViewBinding binding, ChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickVoice();
    }
}
