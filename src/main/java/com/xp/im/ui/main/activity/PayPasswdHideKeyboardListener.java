/*
 * On any click, hides PayPasswdActivity's mVirtualKeyboardView by setting it GONE, which also
 * removes it from the layout.
 */
package com.xp.im.ui.main.activity;

import android.view.View;

class PayPasswdHideKeyboardListener implements View.OnClickListener {
    final PayPasswdActivity activity;

    PayPasswdHideKeyboardListener(PayPasswdActivity payPasswdActivity) {
        activity = payPasswdActivity;
    }

    @Override
    public void onClick(View v) {
        activity.mVirtualKeyboardView.setVisibility(View.GONE);
    }
}
