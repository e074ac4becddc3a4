/*
 * Runs the forgot-password resend countdown on the activity's view: each what 0 message lowers
 * secondsLeft by one, rewrites the label and requeues itself one second later until the count
 * reaches zero.
 */
package com.xp.im.ui.login;

import android.os.Handler;
import android.os.Message;

import com.xp.im.R;

class ForgetPasswdCountdownHandler extends Handler {
	final ForgetPasswdActivity activity;

	ForgetPasswdCountdownHandler(ForgetPasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 0) {
			// Starting from 300, the label steps 299, 298 and so on down to 0, and the next
			// message then takes the else branch.
			if (activity.secondsLeft > 0) {
				activity.secondsLeft--;
				activity.mTvSmsCode.setText(
						String.format(activity.getString(R.string.check_phone_get_sms_code_again),
								String.valueOf(activity.secondsLeft)));
				activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
			} else {
				// At zero, no further message is queued; the view is re-enabled, its default label
				// restored and the image-code field emptied.
				activity.mTvSmsCode.setEnabled(true);
				activity.mTvSmsCode.setText(R.string.check_phone_get_sms_code);
				activity.mEtImgCode.setText("");
			}
		}
	}
}
