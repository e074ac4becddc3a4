/*
 * Forwards a debounced click to SearchGroupActivity.onClickSearch. ButterKnife's
 * DebouncingOnClickListener drops repeat clicks until its posted reset runs, so a double tap
 * starts only one group search.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchGroupClickListener extends DebouncingOnClickListener {
    final SearchGroupActivity_ViewBinding binding;
    final SearchGroupActivity activity;

    SearchGroupClickListener(SearchGroupActivity_ViewBinding searchGroupActivity_ViewBinding, SearchGroupActivity searchGroupActivity) {
        this.binding = searchGroupActivity_ViewBinding;
        this.activity = searchGroupActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickSearch();
    }
}
