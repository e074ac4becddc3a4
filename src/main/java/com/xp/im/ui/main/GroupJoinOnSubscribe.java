/*
 * RxJava source that joins the parent's group jid through the service's Smack connection. It
 * passes the account's nickname and an empty third argument, then emits the returned string once
 * and completes.
 */
package com.xp.im.ui.main;

import com.xp.im.utils.AccountHelper;

import rx.Observable;
import rx.Subscriber;

class GroupJoinOnSubscribe implements Observable.OnSubscribe {

    final GroupJoinCallback parent;

    GroupJoinOnSubscribe(final GroupJoinCallback parent) {
        this.parent = parent;
    }

    @Override
    public void call(Object objectCs) {
        Subscriber<? super String> observable = (Subscriber<? super String>) objectCs;
        requestGroupJoin(observable);
    }

    public void requestGroupJoin(Subscriber<? super String> observable) {
        // Reads the static xxService, so the service must be bound before anything subscribes.
        String result = MainActivity.xxService.getSmackable().joinGroupChat(
                parent.jid, AccountHelper.getInstance(parent.activity.mContext).getNickName(), "");
        observable.onNext(result);
        observable.onCompleted();
    }
}
