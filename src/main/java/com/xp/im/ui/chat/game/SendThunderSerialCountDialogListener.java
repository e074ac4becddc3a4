/*
 * Writes the label picked in a list dialog into the activity's mEtCount field; which must be a
 * valid index into items.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;

class SendThunderSerialCountDialogListener implements DialogInterface.OnClickListener {
    final SendThunderSerialActivity activity;
    final String[] items;

    SendThunderSerialCountDialogListener(SendThunderSerialActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mEtCount.setText(items[which]);
    }
}
