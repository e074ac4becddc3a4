/*
 * Routes clicks from a view wired through CustomerServiceDetailActivity_ViewBinding to the
 * activity's onClickCSD handler.
 */
package com.xp.im.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerServiceDetailCsdClickListener extends DebouncingOnClickListener {
    final CustomerServiceDetailActivity_ViewBinding binding;
    final CustomerServiceDetailActivity activity;

    CustomerServiceDetailCsdClickListener(CustomerServiceDetailActivity_ViewBinding binding, CustomerServiceDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is ignored, so whichever view this listener is attached to makes the
        // same onClickCSD call.
        this.activity.onClickCSD();
    }
}
