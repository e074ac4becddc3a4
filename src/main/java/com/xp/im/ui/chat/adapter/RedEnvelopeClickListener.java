/*
 * Handles a tap on a red envelope message. In select mode it toggles the row's selection.
 * Otherwise, when the adapter has a listener, it passes the envelope id and message, the sender's
 * avatar and name, and an account taken from a jid to a listener callback. An empty title, or one
 * equal to AppConstants.OPTION_0, selects onForwardRequested; any other title selects
 * onSaveRequested.
 */
package com.xp.im.ui.chat.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;

import com.xp.im.AppConstants;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.utils.CommonUtils;

class RedEnvelopeClickListener implements View.OnClickListener {
    final ChatAdapter chatAdapter;
    final ChatRecordDb record;
    final int position;
    final AppCompatCheckBox checkBox;

    RedEnvelopeClickListener(ChatAdapter adapter, ChatRecordDb rec, int pos, AppCompatCheckBox cb) {
        this.chatAdapter = adapter;
        this.record = rec;
        this.position = pos;
        this.checkBox = cb;
    }

    @Override
    public void onClick(View v) {
        if (this.chatAdapter.selectMode) {
            chatAdapter.toggleSelection(record, position, checkBox);
        } else if (this.chatAdapter.listener != null) {
            if (TextUtils.isEmpty(this.chatAdapter.title)
                    || AppConstants.OPTION_0.equals(this.chatAdapter.title)) {
                // For the "chat" type the account comes from the record's toJid. For any other
                // type, and in the onSaveRequested branch, it comes from the group chat sender
                // jid.
                if ("chat".equals(this.chatAdapter.chatType)) {
                    this.chatAdapter.listener.onForwardRequested(this.record.getRedEnveId(),
                            this.chatAdapter.getSenderAvatar(this.position, this.record),
                            this.chatAdapter.getSenderName(this.position, this.record),
                            this.record.getRedEnveMessage(),
                            CommonUtils.getAccountFromJid(this.record.getToJid()));
                } else {
                    this.chatAdapter.listener.onForwardRequested(this.record.getRedEnveId(),
                            this.chatAdapter.getSenderAvatar(this.position, this.record),
                            this.chatAdapter.getSenderName(this.position, this.record),
                            this.record.getRedEnveMessage(),
                            CommonUtils.getAccountFromJid(this.record.getGroupChatFromJid()));
                }
            } else {
                // The adapter looks up the sender avatar and name from this row's position and
                // record.
                this.chatAdapter.listener.onSaveRequested(this.record.getRedEnveId(),
                        this.chatAdapter.getSenderAvatar(this.position, this.record),
                        this.chatAdapter.getSenderName(this.position, this.record),
                        this.record.getRedEnveMessage(),
                        CommonUtils.getAccountFromJid(this.record.getGroupChatFromJid()));
            }
        }
    }
}
