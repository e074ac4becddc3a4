/*
 * Forwards clicks from a view wired through CustomerServiceActivity_ViewBinding to
 * CustomerServiceActivity.onClickCS.
 */
package com.xp.im.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerServiceClickListener2 extends DebouncingOnClickListener {
    final CustomerServiceActivity_ViewBinding binding;
    final CustomerServiceActivity activity;

    CustomerServiceClickListener2(CustomerServiceActivity_ViewBinding binding, CustomerServiceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only clicks that the DebouncingOnClickListener base accepts reach this point, so a
        // second tap before the main thread re-enables clicks never calls onClickCS.
        this.activity.onClickCS();
    }
}
