package com.xp.im.xmpp;

import e.cs;

import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;

class LeaveGroupAction implements e.bm.a_2 {
    final XmppManager manager;
    final String roomJid;

    LeaveGroupAction(XmppManager manager, String roomJid) {
        this.manager = manager;
        this.roomJid = roomJid;
    }
    @Override
    public void call(Object o) {
        leaveGroup((cs)o);
    }

    /**
     * Every exception, checked or not, is passed to the subscriber's onError instead of being
     * thrown.
     */
    public void leaveGroup(cs<? super Throwable> s) {
        MultiUserChatManager mucManager = MultiUserChatManager.getInstanceFor(manager.connection);
        MultiUserChat multiUserChat = mucManager.getMultiUserChat(roomJid);
        try {
            multiUserChat.leave();
            multiUserChat.kickParticipant("", "");
        } catch (Exception e) {
            s.onError(e);
        }
    }
}
