/*
 * Dialog button handler that opens the login screen with an empty argument and then finishes the
 * main activity. It neither logs out of the service nor clears stored login data.
 */
package com.xp.im.ui.main;

import android.content.DialogInterface;

import com.xp.im.ui.login.LoginActivity;

class ExitToLoginClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ExitToLoginClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        LoginActivity.start(activity, "");
        activity.finish();
    }
}
