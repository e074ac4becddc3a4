/*
 * Watches one amount field of SendRedCowActivity and ignores the typed text itself, passing only
 * the fact of a change on.
 */
package com.xp.im.ui.chat.game;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Table amount input: re-checks whether sending is allowed after every edit.
 */
class TaiWatcher implements TextWatcher {
    final SendRedCowActivity activity;

    TaiWatcher(SendRedCowActivity activity) {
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
        // This runs after the edit is applied, so the field already holds the new text.
        activity.updateSendButton();
    }
}
