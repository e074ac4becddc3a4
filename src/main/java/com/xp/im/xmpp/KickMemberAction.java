package com.xp.im.xmpp;

import com.xp.im.utils.CommonUtils;

import e.cs;

import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;

class KickMemberAction implements e.bm.a_2 {
    final XmppManager manager;
    final String roomJid;
    final String memberJid;

    KickMemberAction(XmppManager manager, String roomJid, String memberJid) {
        this.manager = manager;
        this.roomJid = roomJid;
        this.memberJid = memberJid;
    }
    @Override
    public void call(Object o) {
        kickMember((cs)o);
    }

    public void kickMember(cs<? super Throwable> s) {
        MultiUserChatManager mucManager = MultiUserChatManager.getInstanceFor(manager.connection);
        MultiUserChat multiUserChat = mucManager.getMultiUserChat(roomJid);
        try {
            // Kicks by room nickname derived from memberJid, matching the nickname used when
            // joining. The reason text is sent with the kick.
            multiUserChat.kickParticipant(CommonUtils.getNameFromJid(memberJid), "你被移除该群");
        } catch (Exception e) {
            s.onError(e);
        }
    }
}
