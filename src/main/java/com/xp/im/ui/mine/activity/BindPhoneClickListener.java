/*
 * Debounced click handler from AccountSecurityActivity's view binding that forwards a click to
 * onClickBindPhone. The debouncing base class suppresses rapid repeat clicks.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneClickListener extends DebouncingOnClickListener {
    final AccountSecurityActivity_ViewBinding binding;
    final AccountSecurityActivity activity;

    BindPhoneClickListener(AccountSecurityActivity_ViewBinding binding, AccountSecurityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickBindPhone();
    }
}
