/*
 * A press on this dialog button asks the activity's payDialog to retry; nothing happens when no
 * payDialog exists.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;

class SendRedThunderConfirmDialogListener implements DialogInterface.OnClickListener {
     final SendRedThunderActivity activity;

    SendRedThunderConfirmDialogListener(SendRedThunderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.payDialog != null) {
            activity.payDialog.retry();
        }
    }
}
