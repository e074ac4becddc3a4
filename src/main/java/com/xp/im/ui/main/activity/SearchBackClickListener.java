/*
 * Sends clicks on a SearchActivity view, wired through SearchActivity_ViewBinding, to the
 * activity's onClickBack handler.
 */
package com.xp.im.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchBackClickListener extends DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchBackClickListener(SearchActivity_ViewBinding searchActivity_ViewBinding, SearchActivity searchActivity) {
        binding = searchActivity_ViewBinding;
        activity = searchActivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not read; only the held activity is called.
        activity.onClickBack();
    }
}
