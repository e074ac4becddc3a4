/*
 * Handles the reply to a forgot-password SMS request: records the phone as the account, shows a
 * tip with its tail, and starts a five-minute resend countdown.
 */
package com.xp.im.ui.login;

import com.xp.im.R;
import com.xp.im.base.BaseResponse;

class ForgetPasswdSmsCallback implements rx.functions.Action1 {
	final ForgetPasswdActivity activity;

	ForgetPasswdSmsCallback(ForgetPasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Object result) {
		handleSmsResponse((BaseResponse) result);
	}

	public void handleSmsResponse(BaseResponse response) {
		activity.account = activity.phone;
		// Takes the last four characters, so an 11-character number shows only its final 4; a
		// phone of 4 or fewer characters is shown whole rather than throwing from substring.
		String maskedPhone = activity.phone.length() <= 4 ? activity.phone
				: activity.phone.substring(activity.phone.length() - 4, activity.phone.length());
		activity.mTvTips.setText(String.format(activity.getString(R.string.forget_passwd_tips_sended), maskedPhone));
		// 5 * 60 = 300 seconds, driven down one per second by ForgetPasswdCountdownHandler.
		activity.secondsLeft = 5 * 60;
		activity.mTvSmsCode.setEnabled(false);
		activity.mTvSmsCode.setText(String.format(activity.getString(R.string.check_phone_get_sms_code_again),
				String.valueOf(activity.secondsLeft)));
		// Starts the countdown; this first message reaches the handler one second later.
		activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
	}
}
