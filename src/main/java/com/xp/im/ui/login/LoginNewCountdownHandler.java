/*
 * Runs the new login screen's SMS resend countdown: each what 0 message lowers countdownSeconds,
 * refreshes the label and requeues itself every second until the count reaches zero.
 */
package com.xp.im.ui.login;

import android.os.Handler;
import android.os.Message;

import com.xp.im.R;

class LoginNewCountdownHandler extends Handler {
  final LoginActivityNew activity;

  LoginNewCountdownHandler(LoginActivityNew activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    if (message.what == 0) {
      // A count of 3 yields labels 2, 1, 0, and the fourth message then lands in the else branch.
      if (activity.countdownSeconds > 0) {
        activity.countdownSeconds--;
        activity.mTvSmsCode.setText(
            String.format(activity.getString(R.string.check_phone_get_sms_code_again),
                String.valueOf(activity.countdownSeconds)));
        activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
      } else {
        // At zero, no message is requeued, so the countdown stops; only the view's enabled state
        // and label are restored.
        activity.mTvSmsCode.setEnabled(true);
        activity.mTvSmsCode.setText(R.string.check_phone_get_sms_code);
      }
    }
  }
}
