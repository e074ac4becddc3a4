/*
 * Routes clicks from a view wired through CustomerServiceDetailActivity_ViewBinding to
 * CustomerServiceDetailActivity.onClickSCP.
 */
package com.xp.im.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerServiceDetailScpClickListener extends DebouncingOnClickListener {
    final CustomerServiceDetailActivity_ViewBinding binding;
    final CustomerServiceDetailActivity activity;

    CustomerServiceDetailScpClickListener(CustomerServiceDetailActivity_ViewBinding binding, CustomerServiceDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is not used, so the same onClickSCP call runs whichever bound view was
        // tapped.
        this.activity.onClickSCP();
    }
}
