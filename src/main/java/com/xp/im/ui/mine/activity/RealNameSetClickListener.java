/*
 * Debounced click handler from the real-name view binding that runs the activity's set action.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RealNameSetClickListener extends DebouncingOnClickListener {
    RealNameSetClickListener(RealNameActivity_ViewBinding binding, RealNameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    private final RealNameActivity_ViewBinding binding;
    private final RealNameActivity activity;

    /**
     * The base class drops quick repeat taps, so a burst of taps reaches onClickSet once.
     */
    public void doClick(View view) {
        activity.onClickSet();
    }
}
