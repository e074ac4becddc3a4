/*
 * Handles the outcome of sending a friend request. Each emitted value is cast to String and logged
 * as a success for toJid, an error is printed and logged, and completion does nothing.
 */
package com.xp.im.xmpp;

import rx.Subscriber;

import com.xp.im.utils.LogUtils;

class AddFriendSubscriber extends Subscriber {
    final XmppManager connection;
    final String toJid;

    AddFriendSubscriber(XmppManager connection,String toJid) {
        this.connection = connection;
        this.toJid = toJid;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils.logError("发送添加好友请求出错："+e);
    }

    @Override
    public void onNext(Object o) {
        onRequestSent((String) o);
    }

    public void onRequestSent(String result){
        LogUtils.logDebug("添加好友请求发送成功： "+toJid);
    }
}
