package com.xp.im.ui.chat;

import com.xp.im.ui.main.MainActivity;

import com.xp.im.utils.AccountHelper;

import rx.Observable;
import rx.Subscriber;

/**
 * Joins the room (groupId is its password) under the login account through MainActivity's static
 * service and emits the join error text, null on success, with onNext only.
 * onCompleted is never called here.
 */
class GroupNameOnSubscribe implements Observable.OnSubscribe<String> {
    final ChatActivity activity;
    final String groupId;

    GroupNameOnSubscribe(ChatActivity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void call(Subscriber<? super String> Subscriber) {
        String groupName = MainActivity.xxService.getSmackable().joinGroupChat(activity.jid, AccountHelper.getInstance(activity).getAccount(), groupId);
        Subscriber.onNext(groupName);
    }
}
