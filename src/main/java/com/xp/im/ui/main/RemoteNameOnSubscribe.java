package com.xp.im.ui.main;

import com.xp.im.utils.AccountHelper;

import e.bm;
import e.cs;

class RemoteNameOnSubscribe implements bm.a_2 {

    final MainActivity activity;
    final String account;

    RemoteNameOnSubscribe(final MainActivity activity, final String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void call(Object objectCs) {
        cs<? super String> observable = (cs<? super String>) objectCs;
        requestRemoteName(observable);
    }

    /**
     * Joins the room whose JID is the account string, using the stored nick name and an empty
     * password, and emits the join result.
     */
    public void requestRemoteName(cs<? super String> observable) {
        String result = MainActivity.xxService.getSmackable().joinRoom(this.account,
                AccountHelper.getInstance(activity.mContext).getNickName(), "");
        observable.onNext(result);
        observable.onCompleted();
    }
}
