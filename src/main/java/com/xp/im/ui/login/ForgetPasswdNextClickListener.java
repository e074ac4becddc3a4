/*
 * Forwards a debounced click on its bound view to ForgetPasswdActivity.onClickNext; repeated
 * clicks are ignored until the first has been handled.
 */
package com.xp.im.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswdNextClickListener extends DebouncingOnClickListener {
	final ForgetPasswdActivity_ViewBinding binding;
	final ForgetPasswdActivity activity;

	ForgetPasswdNextClickListener(ForgetPasswdActivity_ViewBinding binding, ForgetPasswdActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClickNext();
	}
}
