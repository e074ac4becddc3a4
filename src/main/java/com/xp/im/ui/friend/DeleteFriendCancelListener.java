/*
 * The negative-button handler of the delete-friend confirmation dialog. Its onClick body is empty,
 * so choosing this button runs no code of its own.
 */
package com.xp.im.ui.friend;

import android.content.DialogInterface;

class DeleteFriendCancelListener implements DialogInterface.OnClickListener {
    final DeleteFriendMenuListener menuListener;

    DeleteFriendCancelListener(DeleteFriendMenuListener deleteFriendMenuListener) {
        this.menuListener = deleteFriendMenuListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
