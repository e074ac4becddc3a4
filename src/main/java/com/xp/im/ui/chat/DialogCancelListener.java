/*
 * Click listener that cancels the dialog given at construction. Unlike dismiss, cancel also fires
 * any cancel listener set on that dialog.
 */
package com.xp.im.ui.chat;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final ChatActivity activity;
    final Dialog dialog;
    DialogCancelListener(ChatActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
