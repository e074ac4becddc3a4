/*
 * Watches the withdrawal amount field and keeps TixianActivity's withdraw button enabled only
 * while the text is at least two characters long and ends in 0.
 */
package com.xp.im.ui.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
    final TixianActivity activity;

    AmountTextWatcher(TixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The button state is set first so that a single character, which the block below skips,
        // still leaves the button disabled. For example, "5" disables it without a toast.
        this.activity.mBtnTixian.setEnabled(!TextUtils.isEmpty(editable.toString()) && editable.toString().length() >= 2
                && editable.toString().endsWith("0"));
        if (!TextUtils.isEmpty(editable.toString()) && editable.toString().length() > 1) {
            // "20" enables the button and moves the cursor to the end, while "25" disables it and
            // shows the multiple-of-ten toast.
            if (editable.toString().length() >= 2 && editable.toString().endsWith("0")) {
                activity.mBtnTixian.setEnabled(true);
                activity.mEtAmount.setSelection(editable.toString().length());
            } else {
                this.activity.mBtnTixian.setEnabled(false);
                this.activity.showToastLong("提现金额只能是10元整数倍!");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
