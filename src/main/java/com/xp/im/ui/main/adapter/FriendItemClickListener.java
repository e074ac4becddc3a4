/*
 * Opens the detail page for the friend bound to a search-result row, identified by the friend's
 * JID. Nothing happens if isFastClick reports the tap as too soon after the previous one.
 */
package com.xp.im.ui.main.adapter;

import android.view.View;

import com.xp.im.model.db.FriendDb;
import com.xp.im.ui.friend.FriendDetailActivity;
import com.xp.im.utils.CommonUtils;

class FriendItemClickListener implements View.OnClickListener {
    final FriendSearchAdapter adapter;
    final FriendDb friend;

    FriendItemClickListener(FriendSearchAdapter adapter1, FriendDb friend1) {
        adapter = adapter1;
        friend = friend1;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isFastClick()) {
            FriendDetailActivity.start(adapter.context6, friend.getJid());
        }
    }
}
