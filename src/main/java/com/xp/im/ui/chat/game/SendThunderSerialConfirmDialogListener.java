/*
 * A press on this dialog button asks the activity's sendDialog to retry; nothing happens when no
 * sendDialog exists.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;

class SendThunderSerialConfirmDialogListener implements DialogInterface.OnClickListener {
    final SendThunderSerialActivity activity;

    SendThunderSerialConfirmDialogListener(SendThunderSerialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.sendDialog != null) {
            activity.sendDialog.retry();
        }
    }
}
