/*
 * Compares each incoming stanza's id with the ping id last recorded in XmppManager. On a match it
 * clears pingId, so a second stanza with the same id is ignored.
 */
package com.xp.im.xmpp;

import android.app.AlarmManager;
import android.content.Context;

import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Stanza;

/**
 * Logs the server latency when the reply to the pending ping arrives and cancels the pong timeout alarm.
 */
class PingResponseListener implements PacketListener {
    final XmppManager manager;

    PingResponseListener(XmppManager manager) {
        this.manager = manager;
    }

    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        if (null != packet && packet.getPacketID().equals(manager.pingId)) {
            // Latency is (now - pingSentTime) / 1000.0 seconds, e.g. a 1234 ms round trip logs
            // 1.234s.
            LogUtils.logDebug(String.format("Ping: server latency %1.3fs",
                    (System.currentTimeMillis() - manager.pingSentTime) / 1000.0));
            manager.pingId = null;
            AlarmManager am = (AlarmManager) CommonUtils.getAppContext().getSystemService(Context.ALARM_SERVICE);
            am.cancel(manager.pongTimeoutPendingIntent);
        }
    }
}
