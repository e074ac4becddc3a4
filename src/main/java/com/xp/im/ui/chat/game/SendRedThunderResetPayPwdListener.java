/*
 * Opens CheckPhoneActivity in "type_reset_paypasswd" mode with an empty second argument, whichever
 * dialog button was pressed.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;

import com.xp.im.ui.mine.activity.CheckPhoneActivity;

class SendRedThunderResetPayPwdListener implements DialogInterface.OnClickListener {
    final SendRedThunderActivity activity;

    SendRedThunderResetPayPwdListener(SendRedThunderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CheckPhoneActivity.start(activity.mContext, "", "type_reset_paypasswd");
    }
}
