/*
 * Sends taps on a password digit box to PayPasswdActivity.onClickShowKeboard, passing the tapped
 * view as a TextView.
 */
package com.xp.im.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class PayPasswdThirdFieldClickListener extends DebouncingOnClickListener {
    final PayPasswdActivity_ViewBinding binding;
    final PayPasswdActivity activity;

    PayPasswdThirdFieldClickListener(PayPasswdActivity_ViewBinding payPasswdActivity_ViewBinding, PayPasswdActivity payPasswdActivity) {
        binding = payPasswdActivity_ViewBinding;
        activity = payPasswdActivity;
    }

    @Override
    public void doClick(View view) {
        // Utils.castParam checks the type first and throws IllegalStateException naming both
        // methods when the view is not a TextView.
        this.activity.onClickShowKeboard((TextView) Utils.castParam(view, "doClick",
                0, "onClickShowKeboard", 0, TextView.class));
    }
}
