/*
 * Handles a dialog button click by opening PayPasswdActivity in "set_passwd" mode, using the
 * presenter's context.
 */
package com.xp.im.ui.chat.presenter;

import android.content.DialogInterface;

import com.xp.im.ui.main.activity.PayPasswdActivity;

class SetPasswordListener implements DialogInterface.OnClickListener {
    final ChatPresenter presenter;

    SetPasswordListener(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Neither the dialog nor the button index is checked, so any button routed here opens the
        // same screen.
        PayPasswdActivity.start(presenter.context, "set_passwd");
    }
}
