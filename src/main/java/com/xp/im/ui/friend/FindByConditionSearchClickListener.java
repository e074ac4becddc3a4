/*
 * Forwards a debounced click to FindByConditionActivity.onClickSearch. ButterKnife's
 * DebouncingOnClickListener drops repeat clicks until its posted reset runs, so a double tap
 * starts only one conditional search.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindByConditionSearchClickListener extends DebouncingOnClickListener {
    final FindByConditionActivity_ViewBinding binding;
    final FindByConditionActivity activity;

    FindByConditionSearchClickListener(FindByConditionActivity_ViewBinding findByConditionActivity_ViewBinding, FindByConditionActivity findByConditionActivity) {
        this.binding = findByConditionActivity_ViewBinding;
        this.activity = findByConditionActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickSearch();
    }
}
