/*
 * Click handler for one friend list row; the row type chosen by the adapter decides which screen
 * opens.
 */
package com.xp.im.ui.main.fragment;

import android.view.View;

import com.xp.im.model.db.FriendDb;
import com.xp.im.ui.friend.FriendDetailActivity;
import com.xp.im.ui.friend.NewFriendActivity;
import com.xp.im.ui.group.GroupChatActivity;
import com.xp.im.utils.CommonUtils;

class FriendItemClickListener implements View.OnClickListener {
    final FriendMainTabFragment.FriendListAdapter adapter;
    final int type;
    final FriendDb friend;

    FriendItemClickListener(FriendMainTabFragment.FriendListAdapter adapter, int type, FriendDb friend) {
        this.adapter = adapter;
        this.type = type;
        this.friend = friend;
    }

    @Override
    public void onClick(View view) {
        // Repeated taps within the fast-click window are dropped, so only one screen opens.
        if (CommonUtils.isFastClick()) return;
        // Type 0 opens the new-friend screen and type 1 the group chat list; any other type opens
        // the detail screen for this friend's jid.
        if (type == 0) NewFriendActivity.start(adapter.context);
        else if (1 == type) GroupChatActivity.launch(adapter.context, false);
        else FriendDetailActivity.start(adapter.context, friend.getJid());
    }
}
