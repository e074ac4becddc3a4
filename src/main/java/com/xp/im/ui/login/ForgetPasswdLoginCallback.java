/*
 * On a LoginBean result, copies its username onto the activity and then calls the activity's
 * sendSmsCode.
 */
package com.xp.im.ui.login;

import com.xp.im.model.bean.LoginBean;

class ForgetPasswdLoginCallback implements rx.functions.Action1 {
	final ForgetPasswdActivity activity;

	ForgetPasswdLoginCallback(ForgetPasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Object result) {
		handleLoginResult((LoginBean) result);
	}

	public void handleLoginResult(LoginBean bean) {
		activity.username = bean.getUsername();
		activity.sendSmsCode();
	}
}
