package com.xp.im.ui.main;

import com.xp.im.utils.AccountHelper;

import e.bm;
import e.cs;

class GroupJoinOnSubscribe implements bm.a_2 {

    final GroupJoinCallback parent;

    GroupJoinOnSubscribe(final GroupJoinCallback parent) {
        this.parent = parent;
    }

    @Override
    public void call(Object objectCs) {
        cs<? super String> observable = (cs<? super String>) objectCs;
        requestGroupJoin(observable);
    }

    /**
     * Joins with the stored nick name and an empty password. The returned string, empty on
     * success, is emitted unchanged.
     */
    public void requestGroupJoin(cs<? super String> observable) {
        String result = MainActivity.xxService.getSmackable().joinRoom(
                parent.jid, AccountHelper.getInstance(parent.activity.mContext).getNickName(), "");
        observable.onNext(result);
        observable.onCompleted();
    }
}
