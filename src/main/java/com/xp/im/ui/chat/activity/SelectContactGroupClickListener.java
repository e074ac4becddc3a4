/*
 * Forwards a click on the group entry to SelectContactActivity.onClickSelectGroup.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectContactGroupClickListener extends DebouncingOnClickListener {
    final SelectContactActivity_ViewBinding binding;
    final SelectContactActivity activity;

    SelectContactGroupClickListener(SelectContactActivity_ViewBinding binding, SelectContactActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife's debouncing base class calls doClick, then ignores further clicks until its
     * re-enable task posted to the main thread runs.
     */
    @Override
    public void doClick(View view) {
        activity.onClickSelectGroup();
    }
}
