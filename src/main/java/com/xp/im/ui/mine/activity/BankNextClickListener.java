/*
 * Attached to the next button by AddBankActivity's binding. DebouncingOnClickListener decides
 * which clicks reach doClick, and each click that does is sent to the activity's onClickNext.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to onClickNext.
 */
class BankNextClickListener extends DebouncingOnClickListener {
    final AddBankActivity_ViewBinding binding;
    final AddBankActivity activity;

    BankNextClickListener(AddBankActivity_ViewBinding binding, AddBankActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickNext();
    }
}
