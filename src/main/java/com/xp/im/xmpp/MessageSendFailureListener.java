/*
 * Packet listener that logs the body and packet id of each message stanza it is given, writing
 * "null" when the id is missing. Other stanza types are ignored. Any exception raised while
 * logging is caught and printed, so it does not leave processPacket.
 */
package com.xp.im.xmpp;

import com.xp.im.utils.LogUtils;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

class MessageSendFailureListener implements PacketListener {
    final XmppManager manager;

    MessageSendFailureListener(XmppManager manager) {
        this.manager = manager;
    }

    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        try {
            if (packet instanceof Message) {
                Message msg = (Message) packet;
                String body = msg.getBody();
                LogUtils.logError("SmackImpl registerMessageSendFailureListener 消息发送失败 message: " + body + " could not be sent (ID:" + (msg.getPacketID() == null ? "null" : msg.getPacketID()) + ")");
            }
        } catch (Exception e) {
            LogUtils.logError("failed to process packet:");
            e.printStackTrace();
        }
    }
}
