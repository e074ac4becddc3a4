/*
 * Dialog button handler whose only effect is to reset the activity's inputDialogShown flag to
 * false.
 */
package com.xp.im.ui.main;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    DismissClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.inputDialogShown = false;
    }
}
