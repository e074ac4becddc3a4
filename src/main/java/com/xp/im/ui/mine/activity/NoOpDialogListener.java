/*
 * Dialog button handler with no side effects, so pressing the button only lets the dialog dismiss.
 */
package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

    NoOpDialogListener(PrivacySettingActivity activity) {
        this.activity = activity;
    }
    private final PrivacySettingActivity activity;

    public void onClick(DialogInterface dialog, int which) {
        //什么都不做
    }
}
