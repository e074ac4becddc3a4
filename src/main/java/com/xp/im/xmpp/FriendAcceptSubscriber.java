/*
 * Subscriber for accepting a friend request: each string item posts EventRoster(1) and is then
 * logged, errors are logged and printed, and completion does nothing.
 */
package com.xp.im.xmpp;

import com.xp.im.model.event.EventRoster;
import com.xp.im.utils.LogUtils;

import rx.Subscriber;

import org.greenrobot.eventbus.EventBus;

class FriendAcceptSubscriber extends Subscriber {
    final XmppManager manager;

    FriendAcceptSubscriber(XmppManager manager) {
        this.manager = manager;
    }
    @Override
    public void onNext(Object o) {
        onFriendAdded((String)o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        LogUtils.logError("同意添加好友出错："+throwable);
        throwable.printStackTrace();
    }

    public void onFriendAdded(String s) {
        EventBus.getDefault().post(new EventRoster(1));
        LogUtils.logDebug(s);
    }

}
