/*
 * Applies the picked count from a list dialog: the label is shown in mTvThunderNum, and the count
 * is index + 1.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;
import android.text.InputFilter;

class SendThunderSerialNumDialogListener implements DialogInterface.OnClickListener {
    final SendThunderSerialActivity activity;
    final String[] items;

    SendThunderSerialNumDialogListener(SendThunderSerialActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.mTvThunderNum.setText(items[which]);
        // The count feeds initThunderNumbers and thunderLength, and it caps mEtManyThunder's input
        // length; picking the third entry gives 3, so at most 3 characters are allowed.
        activity.initThunderNumbers(which + 1);
        activity.thunderLength = which + 1;
        activity.mEtManyThunder.setFilters(new InputFilter[]{new InputFilter.LengthFilter(activity.thunderLength)});
    }
}
