/*
 * Toolbar menu handler that opens the friend or group info screen for the current chat, unless the
 * chat is flagged as a customer chat.
 */
package com.xp.im.ui.chat;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.ui.friend.FriendChatInfoActivity;
import com.xp.im.ui.group.GroupChatInfoActivity;

class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    final ChatActivity activity;

    MenuItemClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // When isCustomer is "1" nothing opens, but true is still returned, so the click counts as
        // handled.
        if(!"1".equals(activity.isCustomer)) {
            switch (item.getItemId()) {
                case R.id.menu_group_single:
                    FriendChatInfoActivity.start(activity, activity.jid);
                    break;
                case R.id.menu_group:
                    GroupChatInfoActivity.start(activity, activity.jid, activity.chatName, activity.myNickName);
                    break;
                default:
                    break;
            }
        }
        return true;
    }
}
