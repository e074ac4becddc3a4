/*
 * Packet listener that only logs the string form of each received stanza at debug level; it
 * neither answers nor changes the stanza.
 */
package com.xp.im.xmpp;

import com.xp.im.utils.LogUtils;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Stanza;

class StanzaLogger implements PacketListener {
    final XmppManager manager;

    StanzaLogger(XmppManager manager) {
        this.manager = manager;
    }

    @Override
    public void processPacket(Stanza stanza) throws SmackException.NotConnectedException {
        LogUtils.logDebug("SmackImpl registerIQListener 监听: "+stanza.toString());
    }
}
