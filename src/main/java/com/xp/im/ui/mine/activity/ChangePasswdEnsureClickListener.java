/*
 * Bridges a tap to ChangePasswdActivity.onClickEnsure. The Butter Knife base class filters
 * repeated taps and calls doClick only for the clicks it lets through.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to onClickEnsure.
 */
class ChangePasswdEnsureClickListener extends DebouncingOnClickListener {
    final ChangePasswdActivity_ViewBinding binding;
    final ChangePasswdActivity activity;

    ChangePasswdEnsureClickListener(ChangePasswdActivity_ViewBinding binding, ChangePasswdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is not read, so any view bound to this listener runs the same action.
        activity.onClickEnsure();
    }
}
