/*
 * Sends a subscribe presence to toJid each time the Rx Observable it backs is subscribed. On
 * success it emits an empty string and then completes. If the connection is down, it passes the
 * NotConnectedException to onError.
 */
package com.xp.im.xmpp;

import rx.Observable;
import rx.Subscriber;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Presence;

class SubscribePresenceAction implements Observable.OnSubscribe{
    final XmppManager connection;
    final String toJid;

    SubscribePresenceAction(XmppManager connection,String toJid) {
        this.connection = connection;
        this.toJid = toJid;
    }
    @Override
    public void call(Object o) {
        subscribeAndNotify((Subscriber) o);
    }
    public void subscribeAndNotify(Subscriber<? super String> sub) {
        Presence presence = new Presence(Presence.Type.subscribe);
        presence.setTo(toJid);
        try {
            // This runs on whichever thread subscribes, and it uses the XmppManager's connection
            // field directly.
            connection.connection.sendStanza(presence);
            sub.onNext("");
            sub.onCompleted();
        } catch (SmackException.NotConnectedException e) {
            sub.onError(e);
        }
    }
}
