/*
 * Dialog button handler that opens CheckPhoneActivity in pay-password reset mode, passing an empty
 * second argument along with the "type_reset_paypasswd" type.
 */
package com.xp.im.ui.chat.activity;

import android.content.DialogInterface;

import com.xp.im.ui.mine.activity.CheckPhoneActivity;

class ResetPayPasswordListener implements android.content.DialogInterface.OnClickListener {
    final SendRedEnvelopeActivity activity;

    ResetPayPasswordListener(SendRedEnvelopeActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CheckPhoneActivity.start(activity.mContext, "", "type_reset_paypasswd");
    }
}
