/*
 * Thread that disconnects the manager's connection and writes a debug line before and after. If
 * disconnect throws, the second line is not written.
 */
package com.xp.im.xmpp;

import com.xp.im.utils.LogUtils;

class ShutdownThread extends Thread
{
    final XmppManager smackImpl;

    ShutdownThread(XmppManager xmppmanager)
    {
        smackImpl = xmppmanager;
    }

    @Override
    public void run()
    {
        LogUtils.logDebug((new StringBuilder()).append("shutDown thread started").toString());
        smackImpl.connection.disconnect();
        LogUtils.logDebug((new StringBuilder()).append("shutDown thread finished").toString());
    }
}
