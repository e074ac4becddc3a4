/*
 * Main-thread handler for the group join result. An empty string counts as success: the room info
 * is saved through ModelImpl, the progress indicator is hidden and the chat screen opens.
 * Otherwise the progress indicator is hidden and the error text is shown in a long toast and
 * logged.
 */
package com.xp.im.ui.main;

import android.text.TextUtils;

import com.xp.im.model.ModelImpl;
import com.xp.im.model.bean.GroupDetailBean;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.utils.LogUtils;

class GroupJoinResultCallback implements rx.functions.Action1 {

    final GroupJoinCallback parent;
    final GroupDetailBean bean;

    GroupJoinResultCallback(final GroupJoinCallback parent, final GroupDetailBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void call(Object objectS) {
        String result = (String) objectS;
        onGroupJoinResult(result);
    }

    public void onGroupJoinResult(String result) {
        if (TextUtils.isEmpty(result)) {
            new ModelImpl(parent.activity.mContext).saveGroupInfo(bean);
            // 关闭提示
            parent.activity.hideProgress();
            LogUtils.logDebug("ChatActivity  加入群聊成功:  " + parent.jid);
            ChatActivity.startChat(parent.activity.mContext, parent.jid, bean.getRoom().getNaturalName(),
                    "groupchat");
        } else {
            // Progress is hidden on this branch too, so a failed join does not leave the indicator
            // showing.
            parent.activity.hideProgress();
            parent.activity.showToastLong("ChatActivity  加入群聊出错: " + result);
            LogUtils.logDebug("ChatActivity  加入群聊出错:  " + result);
        }
    }
}
