package com.xp.im.ui.mine.activity;

import android.os.Handler;
import android.os.Message;

import com.xp.im.R;

/**
 * One-second countdown for the SMS resend button, driven by message code 0. At 0 the button is
 * enabled again and shows its normal label.
 */
class CheckPhoneCountdownHandler extends Handler {
    final CheckPhoneActivity activity;

    CheckPhoneCountdownHandler(CheckPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 0) {
            if (activity.countdown > 0) {
                activity.countdown--;
                activity.mTvSmsCode.setText(
                        String.format(activity.getString(R.string.check_phone_get_sms_code_again),
                                String.valueOf(activity.countdown)));
                activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                activity.mTvSmsCode.setEnabled(true);
                activity.mTvSmsCode.setText(R.string.check_phone_get_sms_code);
            }
        }
    }
}
