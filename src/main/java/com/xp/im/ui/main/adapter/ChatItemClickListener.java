/*
 * Opens the chat screen for one chat-list row when the row is tapped. It passes the row's peer
 * JID, the display name chosen by the adapter, the row's chat type and its customer flag.
 */
package com.xp.im.ui.main.adapter;

import android.view.View;

import com.xp.im.model.db.ChatItemDb;
import com.xp.im.ui.chat.ChatActivity;

class ChatItemClickListener implements View.OnClickListener {
    final ChatTabAdapter adapter;
    final ChatItemDb chatItem;
    final String resultName;

    ChatItemClickListener(ChatTabAdapter adapter1, ChatItemDb chatItem1, String resultName1) {
        adapter = adapter1;
        chatItem = chatItem1;
        resultName = resultName1;
    }


    @Override
    public void onClick(View v) {
        ChatActivity.startCustomerChat(adapter.context2, chatItem.getToJid(), resultName, chatItem.getType(), chatItem.getIsCustomer());
    }
}
