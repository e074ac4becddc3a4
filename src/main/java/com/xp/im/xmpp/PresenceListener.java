/*
 * Sorts each incoming presence stanza by type and hands it to the XmppManager. Subscribe stores a
 * friend request, subscribed adds the friend and notifies, and unavailable goes to handlePresence.
 * Unsubscribe shows a deleted-friend notification, removes the friend and posts event 121 with the
 * sender. Error is logged and posted as event 183, and other stanzas and presence types are
 * ignored.
 */
package com.xp.im.xmpp;

import com.xp.im.R;
import com.xp.im.exception.ImWrappedException;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;

class PresenceListener implements PacketListener {
    final XmppManager connection;

    PresenceListener(XmppManager connection) {
        this.connection = connection;
    }

    @Override
    public void processPacket(Stanza stanza) throws SmackException.NotConnectedException {
        if (stanza instanceof Presence) {
            Presence presence = (Presence) stanza;
            LogUtils.logDebug("类型："+presence.getType()+"   From: "+presence.getFrom()+"  "+
                    " To: "+ presence.getTo()+"   Mode: "+presence.getMode()+"\n"+presence.toXML());
            Presence.Type type = presence.getType();
            String from = presence.getFrom();
            String to = presence.getTo();
            if (Presence.Type.subscribe.equals(type)) {
                // Both JIDs are cut to their bare form by dropping the resource after '/', for
                // example user@host/res becomes user@host.
                connection.saveFriendRequest(from.split("/")[0],to.split("/")[0]);
            } else if (Presence.Type.unsubscribe.equals(type)) {
                try {
                    String displayName = AccountHelper.getInstance(CommonUtils.getContext()).getDisplayName(from.split("/")[0]);
                    String content = displayName + CommonUtils.getContext().getResources().getString(R.string.friend_delete_deleted_text);
                    // The notification is shown before removal. If removeFriend2 throws, the
                    // notification has already appeared but event 121 is not posted.
                    connection.showFriendDeletedNotification(CommonUtils.getContext(),content);

                    // removeFriend2 gets the full from JID with its resource, while the other
                    // branches pass bare JIDs.
                    connection.removeFriend2(from);
                    EventBus.getDefault().post(new EventCommon(121,from));
                } catch (ImWrappedException e) {
                    e.printStackTrace();
                    LogUtils.logError("SmackImpl addFriendListener 删除好友出错："+e);
                }
            } else if (Presence.Type.subscribed.equals(type)) {
                connection.addFriendAndNotify(from.split("/")[0],to.split("/")[0]);
            } else if (Presence.Type.unavailable.equals(type)) {
                connection.handlePresence(presence);
            } else if (Presence.Type.error.equals(type)) {
                LogUtils.logError("SmackImpl 出错，status："+presence.getStatus()+"  error: "+presence.getError());
                // The event carries the error text of the stanza, so subscribers get the
                // description rather than the Presence itself.
                EventBus.getDefault().post(new EventCommon(183,presence.getError().toString()));
            }
        }
    }
}
