/*
 * Handles the accept button on a friend request row. If the network is available and the tap is
 * not a fast repeat, it accepts the request and schedules the agreement message for one second
 * later. It also marks the row "Added" both in the adapter's data and in the database.
 */
package com.xp.im.ui.friend;

import android.view.View;

import com.xp.im.R;
import com.xp.im.model.db.NewFriendDb;
import com.xp.im.utils.CommonUtils;
import com.xp.im.xmpp.XmppManager;

class NewFriendAddClickListener implements View.OnClickListener {
    final NewFriendAdapter adapter;
    final NewFriendDb friendDb;
    final int position;

    NewFriendAddClickListener(NewFriendAdapter newFriendAdapter, NewFriendDb newFriendDb, int i) {
        this.adapter = newFriendAdapter;
        this.friendDb = newFriendDb;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isNetworkAvailable(adapter.context)) {
            adapter.activity.showToast(R.string.network_unavailable);
        } else if (!CommonUtils.isFastClick()) {
            XmppManager.getInstance().acceptFriend(friendDb);
            // AgreeFriendMsgTask runs on the activity's handler after 1000 ms and reads friendDb
            // through this listener.
            adapter.activity.handler.postDelayed(new AgreeFriendMsgTask(this), 1000L);
            ((NewFriendDb) adapter.data.get(position)).setResult("Added");
            NewFriendDb newFriendDb = new NewFriendDb();
            newFriendDb.setResult("Added");
            // A new object that carries only result is written to the row with friendDb's id.
            newFriendDb.update(friendDb.getId());
            adapter.notifyDataSetChanged();
        }
    }
}
