/*
 * Smack connection listener that writes one log line per callback. It posts EventCommon 138 when
 * the connection closes on an error, 171 on a normal close, 169 on failed reconnection and 172 on
 * successful reconnection. These are the same codes as ConnectionEventListener, except that no 139
 * follows reconnection.
 */
package com.xp.im.xmpp;

import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;

class ConnectionTestListener implements ConnectionListener
{
    final XmppManager smackImpl;

    ConnectionTestListener(XmppManager xmppmanager)
    {
        smackImpl = xmppmanager;
    }

    @Override
    public void connectionClosedOnError(Exception exception)
    {
        LogUtils.logError("SmackImpl 连接测试 连接关闭: " + exception);

        LogUtils.logError("MainActivity 掉线 1111111111111111");

        //掉线
        EventCommon event=new EventCommon(138);
        // The exception appears only in the log text, so subscribers receive just the bare code.
        EventBus.getDefault().post(event);
    }

    @Override
    public void connected(XMPPConnection xmppconnection)
    {
        LogUtils.logError("SmackImpl 连接测试 已连接上服务器...");
    }

    @Override
    public void authenticated(XMPPConnection xmppconnection, boolean flag)
    {
        // authenticated ignores both the connection and the resumed flag, and only logs.
        LogUtils.logError("SmackImpl 连接测试 已认证...");
    }

    @Override
    public void connectionClosed()
    {
        LogUtils.logError("MainActivity 掉线 222222222222222222");

        //掉线
        EventCommon event=new EventCommon(171);
        EventBus.getDefault().post(event);

        LogUtils.logError("SmackImpl 连接测试 连接已关闭...");
    }

    @Override
    public void reconnectingIn(int i)
    {
        // Only logs, and the countdown value is dropped.
        LogUtils.logError("SmackImpl 连接测试 重连中...");
    }

    @Override
    public void reconnectionFailed(Exception exception)
    {
        LogUtils.logError("SmackImpl 连接测试 重连失败...");

        //重连失败
        EventCommon event1=new EventCommon(169);
        EventBus.getDefault().post(event1);
    }

    @Override
    public void reconnectionSuccessful()
    {
        LogUtils.logError("SmackImpl 连接测试 重连成功...");

        //重连成功
        EventCommon event2=new EventCommon(172);
        // Only 172 is posted here, with nothing following it.
        EventBus.getDefault().post(event2);
    }
}
