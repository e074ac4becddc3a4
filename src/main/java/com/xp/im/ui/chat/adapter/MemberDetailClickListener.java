/*
 * Handles a tap on a member's avatar in the chat list. In select mode it toggles selection.
 * Otherwise, unless adapter.subtitle is "1", it opens a detail page for memberId. In a group chat
 * the page opens only when adapter.title equals AppConstants.OPTION_0 or adapter.remark is "10" or
 * "20". A member found in FriendDb for this login opens FriendDetailActivity; any other member
 * opens GroupMemberDetailActivity for the group targetJid.
 */
package com.xp.im.ui.chat.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;

import com.xp.im.AppConstants;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.model.db.FriendDb;
import com.xp.im.ui.friend.FriendDetailActivity;
import com.xp.im.ui.group.GroupMemberDetailActivity;
import com.xp.im.utils.ToastUtils;

import org.litepal.crud.DataSupport;

/**
 * 成员头像点击跳转至详情
 */

class MemberDetailClickListener implements View.OnClickListener {
    final ChatRecordDb record;
    final int position;
    final AppCompatCheckBox checkBox;
    final String memberId;

    final ChatAdapter adapter;

    MemberDetailClickListener(ChatAdapter adapter, ChatRecordDb record, int position, AppCompatCheckBox checkBox, String memberId) {
        this.adapter = adapter;
        this.record = record;
        this.position = position;
        this.checkBox = checkBox;
        this.memberId = memberId;
    }

    @Override
    public void onClick(View v) {
        // 多选模式下切换选中状态
        if (adapter.selectMode) {
            adapter.toggleSelection(record, position, checkBox);
        } else {
            // When subtitle is "1", the tap is ignored entirely.
            if (!"1".equals(adapter.subtitle)) {
                // 群聊中不满足条件时不跳转
                if ("groupchat".equals(adapter.chatType)
                        && !AppConstants.OPTION_0.equals(adapter.title)
                        && !"10".equals(adapter.remark) && !"20".equals(adapter.remark)) {
                    return;
                }
                // An empty or null memberId shows a toast instead of opening a page.
                if (TextUtils.isEmpty(memberId)) {
                    ToastUtils.show(adapter.context, "成员id为空");
                } else {
                    // A count above zero for this login jid and member jid marks the member as a
                    // friend.
                    if (DataSupport.where("loginJid = ? and jid = ?", adapter.loginJid, memberId)
                            .count(FriendDb.class) > 0) {
                        // 是好友，跳转至好友详情
                        FriendDetailActivity.start(adapter.context, memberId);
                    } else {
                        // 否则跳转至群成员详情
                        GroupMemberDetailActivity.start(adapter.context, adapter.targetJid, memberId);
                    }
                }
            }
        }
    }
}
