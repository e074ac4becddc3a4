/*
 * Dialog button listener that starts phone verification in pay-password reset mode with an empty
 * first value, whichever button was pressed.
 */
package com.xp.im.ui.chat;

import android.content.DialogInterface;

import com.xp.im.ui.mine.activity.CheckPhoneActivity;

class ResetPayPasswordListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;

    ResetPayPasswordListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //验证手机号码
        CheckPhoneActivity.start(activity.mContext, "", "type_reset_paypasswd");
    }
}
