/*
 * Confirm handler of the pay-password dialog. It starts PayPasswdActivity from the add-bank
 * screen's mContext and, unlike the cancel handler, does not finish that screen.
 */
package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;

import com.xp.im.ui.main.activity.PayPasswdActivity;

/**
 * Opens the pay password screen in "set_passwd" mode.
 */
class PayPasswdDialogConfirmListener implements DialogInterface.OnClickListener {
    final AddBankActivity activity;

    PayPasswdDialogConfirmListener(AddBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PayPasswdActivity.start(activity.mContext, "set_passwd");
    }
}
