/*
 * RxJava source that joins the group chat whose jid is the stored account value. It goes through
 * the service's Smack connection with the user's nickname, then emits the join result string once
 * and completes.
 */
package com.xp.im.ui.main;

import com.xp.im.utils.AccountHelper;

import rx.Observable;
import rx.Subscriber;

class RemoteNameOnSubscribe implements Observable.OnSubscribe {

    final MainActivity activity;
    final String account;

    RemoteNameOnSubscribe(final MainActivity activity, final String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void call(Object objectCs) {
        Subscriber<? super String> observable = (Subscriber<? super String>) objectCs;
        requestRemoteName(observable);
    }

    public void requestRemoteName(Subscriber<? super String> observable) {
        // Depends on the static xxService being bound at subscription time.
        String result = MainActivity.xxService.getSmackable().joinGroupChat(this.account,
                AccountHelper.getInstance(activity.mContext).getNickName(), "");
        observable.onNext(result);
        observable.onCompleted();
    }
}
