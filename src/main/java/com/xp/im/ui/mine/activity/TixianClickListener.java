/*
 * Debounced click handler from TixianActivity's view binding that forwards each click on its view
 * to onClickTixian, with rapid repeats suppressed.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TixianClickListener extends DebouncingOnClickListener {
    final TixianActivity_ViewBinding binding;
    final TixianActivity activity;

    TixianClickListener(TixianActivity_ViewBinding binding, TixianActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickTixian();
    }
}
