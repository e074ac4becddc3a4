package com.xp.im.ui.main.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Custom price input: a leading zero is dropped, so the amount is a whole number from 1, and the
 * buy button of the price dialog is enabled only while an amount is entered.
 */
class PriceTextWatcher implements TextWatcher {
    final DBBuyActivity activity;

    PriceTextWatcher(DBBuyActivity activity) {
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
        if (s.length() > 0 && s.charAt(0) == '0') {
            // Deleting re-runs this watcher, which removes any further leading zeros.
            s.delete(0, 1);
            return;
        }
        if (activity.priceDialog != null && activity.priceDialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            activity.priceDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(s.length() > 0);
        }
    }
}
