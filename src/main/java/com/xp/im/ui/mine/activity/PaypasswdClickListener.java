/*
 * Debounced click handler from AccountSecurityActivity's view binding that forwards each click on
 * its view to onClickPaypasswd, with rapid repeats suppressed.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaypasswdClickListener extends DebouncingOnClickListener {
    final AccountSecurityActivity_ViewBinding binding;
    final AccountSecurityActivity activity;

    PaypasswdClickListener(AccountSecurityActivity_ViewBinding binding, AccountSecurityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickPaypasswd();
    }
}
