/*
 * Starts the join of the group named by jid once its details arrive. The join request runs on the
 * IO scheduler, and its result comes back on the Android main thread to GroupJoinResultCallback,
 * which also receives the detail bean.
 */
package com.xp.im.ui.main;

import com.xp.im.model.bean.GroupDetailBean;

import rx.Observable;

class GroupJoinCallback implements rx.functions.Action1 {

    final MainActivity activity;
    final String jid;

    GroupJoinCallback(final MainActivity activity, final String jid) {
        this.activity = activity;
        this.jid = jid;
    }

    @Override
    public void call(Object object) {
        GroupDetailBean bean = (GroupDetailBean) object;
        joinGroup(bean);
    }

    public void joinGroup(final GroupDetailBean bean) {
        // 加入到ChatActivity中
        Observable.create(new GroupJoinOnSubscribe(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GroupJoinResultCallback(this, bean));
    }
}
