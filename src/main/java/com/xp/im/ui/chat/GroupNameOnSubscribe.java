package com.xp.im.ui.chat;

import com.xp.im.ui.main.MainActivity;

import com.xp.im.utils.AccountHelper;

import e.bm;
import e.cs;

/**
 * Fetches the group name through MainActivity's static service and emits it with onNext only.
 * onCompleted is never called here.
 */
class GroupNameOnSubscribe implements bm.a_2<String> {
    final ChatActivity activity;
    final String groupId;

    GroupNameOnSubscribe(ChatActivity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void call(cs<? super String> cs) {
        String groupName = MainActivity.xxService.getSmackable().fetchGroupName(activity.jid, AccountHelper.get(activity).getAccount(), groupId);
        cs.onNext(groupName);
    }
}
