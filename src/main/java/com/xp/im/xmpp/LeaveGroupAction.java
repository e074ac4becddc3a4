/*
 * Leaves the multi-user chat room named by roomJid as an Rx OnSubscribe. It gets the room object
 * from the MultiUserChatManager bound to the manager's connection. The subscriber receives no
 * items when leaving succeeds.
 */
package com.xp.im.xmpp;

import rx.Subscriber;

import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;

class LeaveGroupAction implements rx.Observable.OnSubscribe {
    final XmppManager manager;
    final String roomJid;

    LeaveGroupAction(XmppManager manager, String roomJid) {
        this.manager = manager;
        this.roomJid = roomJid;
    }
    @Override
    public void call(Object o) {
        leaveGroup((Subscriber)o);
    }

    /**
     * Every exception, checked or not, is passed to the subscriber as an item instead of being
     * thrown.
     */
    public void leaveGroup(Subscriber<? super Throwable> s) {
        MultiUserChatManager mucManager = MultiUserChatManager.getInstanceFor(manager.connection);
        MultiUserChat multiUserChat = mucManager.getMultiUserChat(roomJid);
        try {
            multiUserChat.leave();
        } catch (Exception e) {
            s.onNext(e);
        }
    }
}
