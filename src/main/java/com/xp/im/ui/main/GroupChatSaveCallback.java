/*
 * Handles the result string of a group-chat join. An empty result means success: it stores a
 * GroupChatsDb row for the room under the current login and opens the chat screen. Any other text
 * is shown in a long toast and logged as the error.
 */
package com.xp.im.ui.main;

import android.text.TextUtils;

import com.xp.im.model.bean.GroupDetailBean;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.utils.LogUtils;

class GroupChatSaveCallback implements rx.functions.Action1 {

    final MainActivity activity;
    final String jid;
    final GroupDetailBean bean;

    GroupChatSaveCallback(final MainActivity activity, final String jid, final GroupDetailBean bean) {
        this.activity = activity;
        this.jid = jid;
        this.bean = bean;
    }

    @Override
    public void call(Object resultObject) {
        String result = (String) resultObject;
        saveAndOpenGroupChat(result);
    }

    public void saveAndOpenGroupChat(String result) {
        if (TextUtils.isEmpty(result)) {
            // Name, icon and group id all come from the room of the bean captured at construction,
            // and the type is fixed to "groupchat".
            GroupChatsDb groupChatsDb = new GroupChatsDb();
            groupChatsDb.setJid(jid);
            groupChatsDb.setLoginJid(activity.getLoginJid());
            groupChatsDb.setName(bean.getRoom().getNaturalName());
            groupChatsDb.setIconPath(bean.getRoom().getRoomPic());
            groupChatsDb.setGroupId(bean.getRoom().getRoomMark());
            groupChatsDb.setType("groupchat");
            groupChatsDb.save();
            LogUtils.logDebug("ChatActivity  加入群聊成功:  " + jid);
            // The chat opens only after save() has run, using the same room name as the stored
            // row.
            ChatActivity.startChat(activity.mContext, jid, bean.getRoom().getNaturalName(),
                "groupchat");
        } else {
            activity.showToastLong("ChatActivity  加入群聊出错: " + result);
            LogUtils.logDebug("ChatActivity  加入群聊出错:  " + result);
        }
    }
}
