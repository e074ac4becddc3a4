/*
 * Dialog button handler that closes the activity's payment-password dialog when one exists; the
 * tapped dialog itself is left to the platform.
 */
package com.xp.im.ui.chat.activity;

import android.content.DialogInterface;

class RedEnvelopeDialogDismissListener implements android.content.DialogInterface.OnClickListener {
    final SendRedEnvelopeActivity activity;

    RedEnvelopeDialogDismissListener(SendRedEnvelopeActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (null != activity.passwordDialog) {
            activity.passwordDialog.close();
        }
    }
}
