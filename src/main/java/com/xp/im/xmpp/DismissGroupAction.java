/*
 * Destroys the multi-user chat room for the given room jid as an Rx OnSubscribe. A failure does
 * not go through onError: the exception is printed and emitted as an item. onCompleted follows in
 * both cases, so subscribers see no items on success and one Throwable on failure.
 */
package com.xp.im.xmpp;

import rx.Subscriber;

import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;

class DismissGroupAction implements rx.Observable.OnSubscribe {
    final XmppManager manager;
    final String roomJid;

    DismissGroupAction(XmppManager manager, String roomJid) {
        this.manager = manager;
        this.roomJid = roomJid;
    }
    @Override
    public void call(Object o) {
        dismissGroup((Subscriber)o);
    }

    public void dismissGroup(Subscriber<? super Throwable> s) {
        MultiUserChatManager multiUserChatManager = MultiUserChatManager.getInstanceFor(manager.getConnection());
        MultiUserChat multiUserChat = multiUserChatManager.getMultiUserChat(roomJid);
        try {
            // Destroying the room ends it for all occupants. No alternate
            // room address is given.
            multiUserChat.destroy("解散", null);
        } catch(Exception e) {
            e.printStackTrace();
            s.onNext(e);
        }

        s.onCompleted();
    }
}
