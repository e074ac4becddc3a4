/*
 * Runs the bind-phone SMS-code countdown. Each message 0 either ticks the label down one second
 * and schedules the next tick, or, at zero, re-enables the button and clears the image-code field.
 */
package com.xp.im.ui.login;

import android.os.Handler;
import android.os.Message;

import com.xp.im.R;

class BindPhoneHandler extends Handler {
    final BindPhoneActivity activity;
    BindPhoneHandler(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // With secondsLeft at 2, the ticks show 1 and then 0, a second apart; the next
                // tick restores the button.
                if (activity.secondsLeft > 0) {
                    activity.secondsLeft--;
                    activity.mTvSmsCode.setText(String.format(activity.getString(R.string.check_phone_get_sms_code_again), String.valueOf(activity.secondsLeft)));
                    activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    activity.mTvSmsCode.setEnabled(true);
                    activity.mTvSmsCode.setText(R.string.check_phone_get_sms_code);
                    activity.mEtImgCode.setText("");
                }
                break;
        }
    }
}
