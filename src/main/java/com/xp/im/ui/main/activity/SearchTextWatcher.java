/*
 * After each edit, trims the search text and uses that one keyword for two things: the clear icon
 * mIvDelete is shown only when it is non-empty, and SearchActivity.filterFriends receives it. So a
 * box of spaces hides the icon and filters with an empty key.
 */
package com.xp.im.ui.main.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import android.view.View;

/**
 * Shows the clear icon while there is text and re-filters the friends with the trimmed keyword.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        activity.mIvDelete.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
        activity.filterFriends(keyword);
    }
}
