/*
 * Sends taps on a password digit box to PayPasswdActivity.onClickShowKeboard, giving the tapped
 * view as a TextView.
 */
package com.xp.im.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class PayPasswdFirstFieldClickListener extends DebouncingOnClickListener {
    final PayPasswdActivity_ViewBinding binding;
    final PayPasswdActivity activity;

    PayPasswdFirstFieldClickListener(PayPasswdActivity_ViewBinding payPasswdActivity_ViewBinding, PayPasswdActivity payPasswdActivity) {
        binding = payPasswdActivity_ViewBinding;
        activity = payPasswdActivity;
    }

    @Override
    public void doClick(View view) {
        // The cast goes through Utils.castParam, which fails with IllegalStateException naming
        // both methods if the bound view is not a TextView.
        this.activity.onClickShowKeboard((TextView) Utils.castParam(view, "doClick",
                0, "onClickShowKeboard", 0, TextView.class));
    }
}
