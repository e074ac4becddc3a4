/*
 * Rx action that starts the activity's resend countdown once its request has been answered.
 */
package com.xp.im.ui.login;

import com.xp.im.R;
import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class SmsCountdownAction implements Action1 {
    final LoginActivityNew activity;

    SmsCountdownAction(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object response) {
        startCountdown((BaseResponse) response);
    }

    public void startCountdown(BaseResponse response) {
        // Resets countdownSeconds to 60, disables the SMS button and formats its text from that
        // value, then queues message 0 on countdownHandler to arrive 1000 ms later; the response
        // is not read.
        activity.countdownSeconds = 60;
        activity.mTvSmsCode.setEnabled(false);
        activity.mTvSmsCode.setText(
                String.format(activity.getString(R.string.check_phone_get_sms_code_again), String.valueOf(activity.countdownSeconds)));
        activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }
}
