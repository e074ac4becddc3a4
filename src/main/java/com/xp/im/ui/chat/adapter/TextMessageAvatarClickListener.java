/*
 * Handles a tap on a card message's avatar. In select mode it toggles the row's selection;
 * otherwise it builds the card's full jid and opens a detail page for it.
 */
package com.xp.im.ui.chat.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import com.xp.im.AppConstants;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.model.db.FriendDb;
import com.xp.im.ui.friend.FriendDetailActivity;
import com.xp.im.ui.group.GroupMemberDetailActivity;

import org.litepal.crud.DataSupport;

/**
 * Opens the friend detail page if the card account is a friend, otherwise the group member detail page.
 */
class TextMessageAvatarClickListener implements View.OnClickListener {
    final ChatAdapter chatAdapter;
    final ChatRecordDb record;
    final int position;
    final AppCompatCheckBox checkBox;

    TextMessageAvatarClickListener(ChatAdapter adapter, ChatRecordDb rec, int pos, AppCompatCheckBox cb) {
        this.chatAdapter = adapter;
        this.record = rec;
        this.position = pos;
        this.checkBox = cb;
    }

    @Override
    public void onClick(View v) {
        if (chatAdapter.selectMode) {
            chatAdapter.toggleSelection(record, position, checkBox);
        } else {
            // The jid is the card account, "@", and AppConstants.IM_HOST, so "abc" with host "h"
            // gives "abc@h". Only friend rows stored under the adapter's loginJid are counted, so
            // the result depends on the logged-in account.
            int findCount = DataSupport.where("loginJid = ? and jid = ?",
                    chatAdapter.loginJid, record.getCardAccount() + "@" + AppConstants.IM_HOST)
                    .count(FriendDb.class);
            if (findCount > 0) {
                FriendDetailActivity.start(chatAdapter.context,
                        record.getCardAccount() + "@" + AppConstants.IM_HOST);
            } else {
                // The group member page is opened with an empty first argument.
                GroupMemberDetailActivity.start(chatAdapter.context, "",
                        record.getCardAccount() + "@" + AppConstants.IM_HOST);
            }
        }
    }
}
