/*
 * Bridges a tap to CheckPhoneActivity.onClickGetCodeImage, which loads a new captcha. The Butter
 * Knife base class calls doClick only for the taps it lets through.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to onClickGetCodeImage.
 */
class CheckPhoneImgCodeClickListener extends DebouncingOnClickListener {
    final CheckPhoneActivity_ViewBinding binding;
    final CheckPhoneActivity activity;

    CheckPhoneImgCodeClickListener(CheckPhoneActivity_ViewBinding binding, CheckPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is not read, so any view bound to this listener runs the same action.
        activity.onClickGetCodeImage();
    }
}
