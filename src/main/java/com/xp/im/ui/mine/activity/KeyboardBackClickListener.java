/*
 * Sets AddBankActivity's keypad view to GONE, which also frees its layout space. The digits
 * already typed stay in passwordDigits.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

/**
 * The keyboard's hide bar: hides the keypad.
 */
class KeyboardBackClickListener implements View.OnClickListener {
    final AddBankActivity activity;

    KeyboardBackClickListener(AddBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mVirtualKeyboardView.setVisibility(View.GONE);
    }
}
