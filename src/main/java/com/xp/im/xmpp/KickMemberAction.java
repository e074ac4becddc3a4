/*
 * Removes a member from a multi-user chat room as an Rx OnSubscribe. The member is kicked by the
 * name part of their jid, which serves as their room nickname, with a fixed reason. A failure is
 * emitted as a Throwable item, not through onError.
 */
package com.xp.im.xmpp;

import com.xp.im.utils.CommonUtils;

import rx.Subscriber;

import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;

class KickMemberAction implements rx.Observable.OnSubscribe {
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
        kickMember((Subscriber)o);
    }

    public void kickMember(Subscriber<? super Throwable> s) {
        MultiUserChatManager mucManager = MultiUserChatManager.getInstanceFor(manager.connection);
        MultiUserChat multiUserChat = mucManager.getMultiUserChat(roomJid);
        try {
            multiUserChat.kickParticipant(CommonUtils.getNameFromJid(memberJid), "你被移除该群");
        } catch (Exception e) {
            s.onNext(e);
        }
    }
}
