/*
 * The positive-button handler of the delete-friend dialog. It posts a roster event for the friend
 * and closes the friend detail screen.
 */
package com.xp.im.ui.friend;

import android.content.DialogInterface;

import com.xp.im.model.db.FriendDb;
import com.xp.im.model.event.EventRoster;

import org.greenrobot.eventbus.EventBus;

class DeleteFriendConfirmListener implements DialogInterface.OnClickListener {
    final DeleteFriendMenuListener menuListener;

    DeleteFriendConfirmListener(DeleteFriendMenuListener deleteFriendMenuListener) {
        this.menuListener = deleteFriendMenuListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only the jid is set on this FriendDb. It is sent as the payload of EventRoster with code
        // 2, and the screen finishes right after the event is posted.
        FriendDb friendDb = new FriendDb();
        friendDb.setJid(menuListener.activity.friendJid);
        EventBus.getDefault().post(new EventRoster(2, friendDb));
        menuListener.activity.finish();
    }
}
