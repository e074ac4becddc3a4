/*
 * After each edit, passes the search text, trimmed at both ends, to
 * GroupMemberListActivity.filterMembers. A box of only spaces therefore filters with an empty key,
 * and the other two callbacks are empty.
 */
package com.xp.im.ui.group;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Re-filters the member list with the trimmed search key on every edit.
 */
class SearchTextWatcher implements TextWatcher {
    final GroupMemberListActivity activity;

    SearchTextWatcher(GroupMemberListActivity activity) {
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
        activity.filterMembers(s.toString().trim());
    }
}
