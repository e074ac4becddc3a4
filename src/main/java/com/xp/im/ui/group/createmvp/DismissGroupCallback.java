/*
 * Runs after a dismiss request returns. It logs the response, removes this account's chat-list row
 * and every stored member row for the group, then posts two events.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

/** 解散群，删除聊天列表与群成员 */
 class DismissGroupCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;
    final String loginJid, groupId;

     DismissGroupCallback(GroupPresenterImpl presenter, String loginJid, String groupId) {
        this.presenter = presenter;
        this.loginJid = loginJid;
        this.groupId = groupId;
    }

    @Override
    public void call(Object response) {
        onDismissResponse((BaseResponse) response);
    }

    public void onDismissResponse(BaseResponse response) {
        LogUtils.logDebug("返回结果：" + response.getCode() + "  " + response.getMsg() + "   " + response.getData());
        // Both deletes are limited by loginJid, so rows kept for the same group under another
        // login stay. The chat table matches the group on jid, and the member table matches it on
        // gid.
        DataSupport.deleteAll(GroupChatsDb.class, "loginJid = ? and jid = ?", loginJid, groupId);
        DataSupport.deleteAll(GroupMemberDb.class, "loginJid = ? and gid = ?", loginJid, groupId);
        // The events go out only after both deletes, so a subscriber that reads these tables
        // already finds the group gone.
        EventBus.getDefault().post(new EventCommon(120));
        EventBus.getDefault().post(new EventCommon(112));
    }
}
