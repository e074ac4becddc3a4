/*
 * Negative button of the delete-friend confirmation dialog built in FriendItemLongClickListener.
 */
package com.xp.im.ui.main.fragment;

import android.content.DialogInterface;

class DeleteFriendCancelListener implements DialogInterface.OnClickListener {
    final FriendItemLongClickListener longClickListener;

    DeleteFriendCancelListener(FriendItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Does nothing itself, so choosing cancel leaves the friend untouched.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //取消
    }
}
