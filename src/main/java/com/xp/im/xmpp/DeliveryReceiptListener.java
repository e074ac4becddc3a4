/*
 * Smack delivery-receipt listener: for each receipt it writes one debug line naming the packet id,
 * so id "abc" gives "got delivery receipt for abc".
 */
package com.xp.im.xmpp;

import com.xp.im.utils.LogUtils;

import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.receipts.ReceiptReceivedListener;

class DeliveryReceiptListener implements ReceiptReceivedListener
{

    final XmppManager smackImpl;

    DeliveryReceiptListener(XmppManager xmppmanager)
    {
        smackImpl = xmppmanager;
    }

    @Override
    public void onReceiptReceived(String fromJID, String toJID, String packetID, Stanza packet)
    {
        LogUtils.logDebug((new StringBuilder()).append("got delivery receipt for ").append(packetID).toString());
    }
}
