/*
 * Cancels the given dialog when the bound view is clicked; Dialog.cancel runs any registered
 * cancel listener and then dismisses it.
 */
package com.xp.im.ui.chat.activity;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final SendMsgFriendActivity activity;
    final Dialog dialog;

    DialogCancelListener(SendMsgFriendActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
