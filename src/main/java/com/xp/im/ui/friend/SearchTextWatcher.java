/*
 * Watches the account input of AddFriendActivity and, after each edit, enables mBtnOk only when
 * the trimmed text is non-empty, so a box holding only spaces keeps the button off; the other two
 * callbacks do nothing.
 */
package com.xp.im.ui.friend;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the search button only while the account box holds text.
 */
class SearchTextWatcher implements TextWatcher {
    final AddFriendActivity activity;

    SearchTextWatcher(AddFriendActivity activity) {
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
        activity.mBtnOk.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
