/*
 * Observable source that joins the activity's group through the service's Smackable using the
 * current account. It emits the join call's result once and completes, and never calls onError
 * itself.
 */
package com.xp.im.ui.group;

import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.AccountHelper;

import rx.Observable;
import rx.Subscriber;

class SwapAddGroupFetchAction implements Observable.OnSubscribe {
    final SwapAddGroupActivity activity;

    SwapAddGroupFetchAction(SwapAddGroupActivity target) {
        this.activity = target;
    }

    public void call(Object p0) {
        fetchGroupId((Subscriber<? super String>) p0);
    }

    public void fetchGroupId(Subscriber<? super String> s) {
        // Reads the static MainActivity.xxService, which must already be set when the observable
        // is subscribed.
        String gId = MainActivity.xxService.getSmackable().joinGroupChat(activity.groupId, AccountHelper.getInstance(activity).getAccount(), "");
        s.onNext(gId);
        s.onCompleted();
    }
}
