/*
 * Forwards a debounced click on its bound view to ForgetPasswdActivity.onClickGetSMSCode, with
 * quick repeated clicks dropped by the ButterKnife base class.
 */
package com.xp.im.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswdSmsClickListener extends DebouncingOnClickListener {
	final ForgetPasswdActivity_ViewBinding binding;
	final ForgetPasswdActivity activity;

	ForgetPasswdSmsClickListener(ForgetPasswdActivity_ViewBinding binding, ForgetPasswdActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClickGetSMSCode();
	}
}
