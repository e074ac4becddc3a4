/*
 * Renames a roster contact as an Rx OnSubscribe. On subscription it looks up the roster entry for
 * jid in the manager's roster and sets its name to newName. It then emits an empty string and
 * completes, or passes a Smack failure to onError.
 */
package com.xp.im.xmpp;

import rx.Subscriber;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.roster.RosterEntry;

    class FriendRenameTask implements rx.Observable.OnSubscribe {

        final XmppManager connection;
        final String jid;
        final String newName;

        FriendRenameTask(XmppManager connection, String jid, String newName) {
            this.connection = connection;
            this.jid = jid;
            this.newName = newName;
        }

        @Override
        public void call(Object s) {
            renameFriend((Subscriber<? super String>) s);
        }

        public void renameFriend(Subscriber<? super String> subscriber) {
            RosterEntry entry = connection.roster.getEntry(jid);
            try {
                // Only the two Smack exception types are caught and routed to onError, and onNext
                // runs only after setName has returned.
                entry.setName(newName);
                subscriber.onNext("");
                subscriber.onCompleted();
            } catch (SmackException | XMPPException.XMPPErrorException e) {
                subscriber.onError(e);
            }
        }

    }
