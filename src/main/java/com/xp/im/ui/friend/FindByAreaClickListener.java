/*
 * Forwards a debounced click to FindByConditionActivity.onClickArea. ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks until its posted reset runs, so a double tap
 * opens the area choice once.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindByAreaClickListener extends DebouncingOnClickListener {
    final FindByConditionActivity_ViewBinding binding;
    final FindByConditionActivity activity;

    FindByAreaClickListener(FindByConditionActivity_ViewBinding findByConditionActivity_ViewBinding, FindByConditionActivity findByConditionActivity) {
        this.binding = findByConditionActivity_ViewBinding;
        this.activity = findByConditionActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickArea();
    }
}
