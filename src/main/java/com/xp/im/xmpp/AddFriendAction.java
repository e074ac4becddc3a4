/*
 * Adds a contact by jid as an Rx OnSubscribe. It sends a roster set IQ and waits for the answer,
 * then replaces the local friend row for this account and jid with a placeholder whose names and
 * avatar are empty. It also starts a profile lookup whose UpdateFriendInfo callback fills those
 * fields in later. The subscriber gets an empty string and completion at once, without waiting for
 * the lookup.
 */
package com.xp.im.xmpp;

import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.model.db.FriendDb;
import com.xp.im.utils.CommonUtils;

import rx.Subscriber;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.litepal.crud.DataSupport;

class AddFriendAction implements rx.Observable.OnSubscribe {
    final XmppManager manager;
    final String jid;
    final String loginJid;

    AddFriendAction(XmppManager manager, String jid, String loginJid) {
        this.manager = manager;
        this.jid = jid;
        this.loginJid = loginJid;
    }
    @Override
    public void call(Object o) {
        addFriend((Subscriber)o);
    }

    public void addFriend(Subscriber<? super String> s) {
        try {
            RosterPacket friend = new RosterPacket();
            friend.setType(IQ.Type.set);
            friend.addRosterItem(new RosterPacket.Item(jid, ""));
            org.jivesoftware.smack.PacketCollector friendCollector = manager.connection.createPacketCollectorAndSend(friend);
            // An error reply or no reply throws here, which skips the database write and goes to
            // onError.
            friendCollector.nextResultOrThrow();

            DataSupport.deleteAll(FriendDb.class, "loginJid = ? and jid = ?", loginJid, jid);

            FriendDb friendDb = new FriendDb();
            friendDb.setJid(jid);
            friendDb.setLoginJid(loginJid);
            friendDb.setNickName("");
            friendDb.setName("");
            friendDb.setAvatarPath("");
            friendDb.save();

            // The lookup key is the name part of the jid; the saved friendDb instance goes to the
            // callback so that same row is updated by id.
            MainApiMethods.getInstance9999().getUserAvatarAndNickname(CommonUtils.getNameFromJid(jid),
                    new UpdateFriendInfo(this, friendDb));

            s.onNext("");
            s.onCompleted();
        } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException exception) {
            s.onError(exception);
        }
    }
}
