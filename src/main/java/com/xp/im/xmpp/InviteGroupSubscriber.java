/*
 * Subscriber for group invitations that logs each string item as a success, logs and prints
 * errors, and does nothing on completion.
 */
package com.xp.im.xmpp;

import com.xp.im.utils.LogUtils;

import rx.Subscriber;

class InviteGroupSubscriber extends Subscriber {
    final XmppManager manager;

    InviteGroupSubscriber(XmppManager manager) {
        this.manager = manager;
    }
    @Override
    public void onNext(Object o) {
        onInvited((String)o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        LogUtils.logError("inviteGroup 邀请出错："+throwable);
    }

    public void onInvited(String s) {
        LogUtils.logDebug("邀请加入群聊成功："+s);
    }
}
