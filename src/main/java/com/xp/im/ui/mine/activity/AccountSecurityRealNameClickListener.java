/*
 * Debounced click handler built by the account security screen's view binding; an accepted tap
 * calls the activity's real-name handler.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSecurityRealNameClickListener extends DebouncingOnClickListener {
    AccountSecurityRealNameClickListener(AccountSecurityActivity_ViewBinding binding, AccountSecurityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    private final AccountSecurityActivity_ViewBinding binding;
    private final AccountSecurityActivity activity;

    /**
     * The debouncing base class filters quick repeat taps before this method runs.
     */
    public void doClick(View view) {
        activity.onClickRealName();
    }
}
