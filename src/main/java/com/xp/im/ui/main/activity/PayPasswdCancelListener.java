/*
 * Dialog button handler that calls finish on PayPasswdActivity, whichever button index it
 * receives.
 */
package com.xp.im.ui.main.activity;

import android.content.DialogInterface;

class PayPasswdCancelListener implements DialogInterface.OnClickListener {
    final PayPasswdActivity activity;

    PayPasswdCancelListener(PayPasswdActivity payPasswdActivity) {
        activity = payPasswdActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
