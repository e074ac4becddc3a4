/*
 * Confirms deletion of a pending friend request and then refreshes the request list.
 */
package com.xp.im.ui.friend;

import android.content.DialogInterface;

import com.xp.im.model.db.NewFriendDb;

import org.litepal.crud.DataSupport;

class DeleteNewFriendListener implements DialogInterface.OnClickListener {
    final NewFriendActivity activity;
    final String loginJid;
    final String fromJid;

    DeleteNewFriendListener(NewFriendActivity newFriendActivity, String str, String str2) {
        this.activity = newFriendActivity;
        this.loginJid = str;
        this.fromJid = str2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Deletes every NewFriendDb row for this login and requester pair, including duplicates.
        // loadRequests then reloads the list so the entry disappears.
        DataSupport.deleteAll(NewFriendDb.class, "loginJid = ? and fromJid = ?", this.loginJid, this.fromJid);
        this.activity.loadRequests();
    }
}
