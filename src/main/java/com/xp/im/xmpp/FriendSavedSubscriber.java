/*
 * Subscriber for saving a friend locally after the other side accepted. Each item posts
 * EventRoster(1) and logs the fromJid and loginJid given at construction, not the item's own text.
 * Errors are logged and printed, and completion does nothing.
 */
package com.xp.im.xmpp;

import com.xp.im.model.event.EventRoster;
import com.xp.im.utils.LogUtils;

import rx.Subscriber;

import org.greenrobot.eventbus.EventBus;

class FriendSavedSubscriber extends Subscriber {
    final XmppManager manager;
    final String fromJid;
    final String loginJid;

    FriendSavedSubscriber(XmppManager manager, String fromJid, String loginJid) {
        this.manager = manager;
        this.fromJid = fromJid;
        this.loginJid = loginJid;
    }
    @Override
    public void onNext(Object o) {
        onFriendSaved((String)o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        LogUtils.logError("对方同意添加好友后 保存本地出错："+throwable);
        throwable.printStackTrace();
    }

    public void onFriendSaved(String s) {
        EventBus.getDefault().post(new EventRoster(1));
        LogUtils.logDebug("对方同意添加好友  添加成功" + " fromJid: " + fromJid + " loginJid: " + loginJid);
    }

}
