/*
 * Sends multi-user chat invitations as an Rx OnSubscribe. On subscription it gets the room for
 * roomJid from the Smack MultiUserChatManager of the manager's connection and invites each entry
 * of invitees with the shared reason. It then emits "success" and completes.
 */
package com.xp.im.xmpp;

import rx.Subscriber;

import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;

    class GroupInviteTask implements rx.Observable.OnSubscribe {

        final XmppManager connection;
        final String roomJid;
        final List invitees;
        final String reason;

        GroupInviteTask(XmppManager connection, String roomJid, List invitees, String reason) {
            this.connection = connection;
            this.roomJid = roomJid;
            this.invitees = invitees;
            this.reason = reason;
        }

        @Override
        public void call(Object s) {
            inviteMembers((Subscriber<? super String>) s);
        }

        public void inviteMembers(Subscriber<? super String> subscriber) {
            MultiUserChatManager mucm = MultiUserChatManager.getInstanceFor(connection.getConnection());
            MultiUserChat muc = mucm.getMultiUserChat(roomJid);

            // Each invitee is addressed with the "Spark" resource
            try {
                // A null or empty invitee list sends nothing but still reports success.
                if (null != invitees && invitees.size() > 0) {
                    for (Object invitee : invitees) {
                        // Each element must be a String or the cast throws; for example
                        // "alice@host" is invited as "alice@host/Spark".
                        String memberJid = (String) invitee + "/"
                                + "Spark";
                        muc.invite(memberJid, reason);
                    }
                }
                subscriber.onNext("success");
                subscriber.onCompleted();
            } catch (SmackException.NotConnectedException e) {
                subscriber.onError(e);
            }
        }

    }
