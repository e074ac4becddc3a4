package com.xp.im.ui.chat.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Watches the sixth password slot. When it is filled, the six digits are joined in slot order
 * and handed to the listener; clearing the slot reports nothing.
 */
class PasswordSubscriber implements TextWatcher {
    final PasswordView passwordView;
    final PasswordInputListener listener;

    PasswordSubscriber(PasswordView passwordView, PasswordInputListener listener) {
        this.passwordView = passwordView;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s) || listener == null) {
            return;
        }
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < passwordView.passTexts.length; i++) {
            password.append(passwordView.passTexts[i].getText().toString().trim());
        }
        listener.onPasswordFinished(password.toString());
    }
}
