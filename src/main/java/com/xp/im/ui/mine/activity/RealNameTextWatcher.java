/*
 * Watches the real-name input and gates RealNameActivity.mBtnSet. Only afterTextChanged acts;
 * TextWatcher requires the other two callbacks, which are left empty.
 */
package com.xp.im.ui.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the set button only while the trimmed name is not empty.
 */
class RealNameTextWatcher implements TextWatcher {
    final RealNameActivity activity;

    RealNameTextWatcher(RealNameActivity activity) {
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
        // Reads the edited text itself, so whitespace-only input such as "  " trims to "" and
        // keeps the button disabled.
        activity.mBtnSet.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
