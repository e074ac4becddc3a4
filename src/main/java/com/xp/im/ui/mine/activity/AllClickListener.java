/*
 * Debounced click handler that forwards each click on its view to TixianActivity.onClickAll. The
 * view binding that creates it is held alongside the activity.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllClickListener extends DebouncingOnClickListener {
    final TixianActivity_ViewBinding binding;
    final TixianActivity activity;

    AllClickListener(TixianActivity_ViewBinding binding, TixianActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickAll();
    }
}
