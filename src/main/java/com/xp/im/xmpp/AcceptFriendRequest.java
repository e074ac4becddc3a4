/*
 * Accepts a pending friend request as an Rx OnSubscribe. It asks the server to add the requester
 * to the roster, replaces the local friend row with one built from the request, then sends a
 * subscribed presence to the requester. On success the subscriber gets one descriptive string and
 * completion. Otherwise it gets onError with the first Smack failure, and the later steps are
 * skipped.
 */
package com.xp.im.xmpp;

import com.xp.im.model.db.FriendDb;
import com.xp.im.model.db.NewFriendDb;

import rx.Subscriber;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.litepal.crud.DataSupport;

class AcceptFriendRequest implements rx.Observable.OnSubscribe {
    final XmppManager manager;
    final NewFriendDb request;

    AcceptFriendRequest(XmppManager manager, NewFriendDb request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void call(Object o) {
        acceptFriend((Subscriber) o);
    }

    public void acceptFriend(Subscriber<? super String> s) {
        try {
            String fromJid = request.getLoginJid();
            // The request's sender becomes the roster target, while its loginJid names the local
            // account.
            String toJid = request.getFromJid();
            RosterPacket acceptFriend = new RosterPacket();
            acceptFriend.setType(IQ.Type.set);
            acceptFriend.addRosterItem(new RosterPacket.Item(toJid, ""));
            org.jivesoftware.smack.PacketCollector acceptFriendCollector = manager.connection.createPacketCollectorAndSend(acceptFriend);
            // Blocks until the server answers the roster set; an error reply or a timeout throws,
            // so no local row is written for a rejected add.
            acceptFriendCollector.nextResultOrThrow();

            // Deleting before saving leaves one row per account and friend jid, even when the same
            // request is accepted twice.
            DataSupport.deleteAll(FriendDb.class, "loginJid = ? and jid = ?", fromJid, toJid);

            FriendDb friend = new FriendDb();
            friend.setJid(toJid);
            friend.setLoginJid(fromJid);
            friend.setNickName(request.getNickName());
            friend.setName("");
            friend.setAvatarPath(request.getAvatarPath());
            friend.save();

            Presence subscribePresence = new org.jivesoftware.smack.packet.Presence(Presence.Type.subscribed);
            subscribePresence.setTo(toJid);
            manager.connection.sendStanza(subscribePresence);

            s.onNext("发送同意请求  fromJid: " + fromJid + "  toJid: " + toJid);
            s.onCompleted();
        } catch (SmackException.NotConnectedException | SmackException.NoResponseException | XMPPException.XMPPErrorException e) {
            s.onError(e);
        }
    }
}
