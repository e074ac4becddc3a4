/*
 * Dialog button handler that sends the user from TixianActivity to CheckPhoneActivity in
 * pay-password reset mode, passing an empty first argument.
 */
package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;

class ResetPaypasswdDialogListener implements DialogInterface.OnClickListener {
    final TixianActivity activity;

    ResetPaypasswdDialogListener(TixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CheckPhoneActivity.start(activity.mContext, "", "type_reset_paypasswd");
    }
}
