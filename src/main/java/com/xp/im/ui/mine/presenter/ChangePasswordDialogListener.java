/*
 * Handles a click in the password-changed dialog by calling onPasswdChanged on the toast view of
 * the presenter held by the parent subscriber.
 */
package com.xp.im.ui.mine.presenter;

import android.content.DialogInterface;

class ChangePasswordDialogListener implements DialogInterface.OnClickListener {
    final ChangePasswordSubscriber parent;

    ChangePasswordDialogListener(ChangePasswordSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.presenter.toastView.onPasswdChanged();
    }
}
