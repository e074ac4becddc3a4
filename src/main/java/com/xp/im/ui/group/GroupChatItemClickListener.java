/*
 * Opens the chat screen for one group row with that group's jid, name and type, unless CommonUtils
 * reports the tap as a fast double click.
 */
package com.xp.im.ui.group;

import android.view.View;

import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.utils.CommonUtils;

class GroupChatItemClickListener implements View.OnClickListener {
    final GroupChatsAdapter adapter;
    /**
     * Each row gets its own listener holding its own group record, so a tap opens the group it was
     * bound with.
     */
    final GroupChatsDb chat;


    GroupChatItemClickListener(GroupChatsAdapter adapter, GroupChatsDb chat) {
        this.adapter = adapter;
        this.chat=chat;
    }

    @Override
    public void onClick(View v) {
        if(!CommonUtils.isFastDoubleClick()){
            ChatActivity.startChat(adapter.context, chat.getJid(),chat.getName(),chat.getType());
        }
    }
}
