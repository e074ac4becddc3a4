/*
 * Debounced click handler that forwards each accepted tap to the activity's onClickLogin; neither
 * the clicked view nor the stored binding is consulted.
 */
package com.xp.im.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
    final LoginActivityNew_ViewBinding binding;
    final LoginActivityNew activity;

    LoginClickListener(LoginActivityNew_ViewBinding binding, LoginActivityNew activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickLogin();
    }
}
