/*
 * Runnable that first shows the given record in the chat, then sends its content to the group as a
 * "thunder_many_result" message under the record's message id.
 */
package com.xp.im.ui.chat;

import com.xp.im.model.db.ChatRecordDb;

class ReceivedMessageTask implements Runnable {
    final ChatActivity activity;
    final ChatRecordDb db;
    final String content;

    ReceivedMessageTask(ChatActivity activity, ChatRecordDb db, String content) {
        this.activity = activity;
        this.db = db;
        this.content = content;
    }

    @Override
    public void run() {
        activity.onMessageReceive(db);
        activity.xxService.getSmackable().sendGroupMessage(activity.jid, content, activity.myNickName, "thunder_many_result", db.getMsgId());
    }
}
