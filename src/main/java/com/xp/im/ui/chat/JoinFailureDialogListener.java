/*
 * Button listener for the join-failure dialog that finishes the chat activity of the subscriber
 * that showed it.
 */
package com.xp.im.ui.chat;

import android.content.DialogInterface;

class JoinFailureDialogListener implements DialogInterface.OnClickListener {
    final JoinGroupSubscriber parent;

    JoinFailureDialogListener(JoinGroupSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.finish();
    }
}
