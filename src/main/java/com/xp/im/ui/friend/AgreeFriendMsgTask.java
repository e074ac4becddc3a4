/*
 * A Runnable that sends a friend-request requester an agreement message after the request has been
 * accepted. It reads the login JID, the requester's fromJid and the message text through the
 * NewFriendAddClickListener that created it. It stores a ChatRecordDb, updates the chat item, and
 * then sends a notification over the service's connection.
 */
package com.xp.im.ui.friend;

import com.xp.im.R;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.xmpp.XmppManager;

class AgreeFriendMsgTask implements Runnable {
    final NewFriendAddClickListener listener;

    AgreeFriendMsgTask(NewFriendAddClickListener addClickListener) {
        this.listener = addClickListener;
    }

    @Override
    public void run() {
        String loginJid = listener.adapter.activity.getLoginJid();
        String fromJid = listener.friendDb.getFromJid();
        String string = listener.adapter.activity.getString(R.string.friend_new_agree_send_msg);
        // saveFirstChatRecord is called for this pair before the agreement record is built and
        // saved.
        XmppManager.getInstance().saveFirstChatRecord(loginJid, fromJid);
        ChatRecordDb chatRecordDb = new ChatRecordDb();
        chatRecordDb.setLoginJid(loginJid);
        chatRecordDb.setToJid(fromJid);
        chatRecordDb.setMsg(string);
        // Type 0 and chat type 2 are stored as given. Other code that reads these records depends
        // on these same values.
        chatRecordDb.setType(0);
        chatRecordDb.setChatType(2);
        chatRecordDb.setTime(System.currentTimeMillis());
        // The one msgId goes into both the stored record and the sent notification, which links
        // the local copy to the outgoing message.
        String msgId = CommonUtils.newMsgId();
        chatRecordDb.setMsgId(msgId);
        chatRecordDb.save();
        XmppManager.getInstance().saveChatItem(listener.adapter.activity, chatRecordDb, fromJid, "chat");
        MainActivity.xxService.getSmackable().sendNotification(fromJid, string, "txt", msgId);
    }
}
