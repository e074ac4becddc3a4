/*
 * Handles the reply to a bind-phone SMS code request by starting a 60-second resend countdown on
 * the activity's SMS-code view.
 */
package com.xp.im.ui.login;

import com.xp.im.R;
import com.xp.im.base.BaseResponse;

class BindPhoneSmsCallback implements rx.functions.Action1 {
  final BindPhoneActivity activity;

  BindPhoneSmsCallback(BindPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object result) {
    handleSmsResponse((BaseResponse) result);
  }

  public void handleSmsResponse(BaseResponse response) {
    // Reset to 60 before the label is built, so the first text shown reads 60 seconds.
    activity.secondsLeft = 60;
    activity.mTvSmsCode.setEnabled(false);
    activity.mTvSmsCode.setText(
        String.format(activity.getString(R.string.check_phone_get_sms_code_again),
            String.valueOf(activity.secondsLeft)));
    // Queues message 0 one second from now; the activity's countdownHandler counts down from
    // there.
    activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
  }
}
