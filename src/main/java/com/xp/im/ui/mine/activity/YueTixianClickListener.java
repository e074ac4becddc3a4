/*
 * Debounced click handler from YueActivity's view binding that forwards each click on its view to
 * onClickTixian, with rapid repeats suppressed.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YueTixianClickListener extends DebouncingOnClickListener {
    final YueActivity_ViewBinding binding;
    final YueActivity activity;

    YueTixianClickListener(YueActivity_ViewBinding binding, YueActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickTixian();
    }
}
