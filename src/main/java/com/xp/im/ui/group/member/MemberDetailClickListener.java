/*
 * Opens the detail screen for a tapped group member. It checks whether that member is a friend of
 * the logged-in account and chooses between the friend detail page and the group-member detail
 * page.
 */
package com.xp.im.ui.group.member;

import android.view.View;

import com.xp.im.model.db.FriendDb;
import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.ui.friend.FriendDetailActivity;
import com.xp.im.ui.group.GroupMemberDetailActivity;
import com.xp.im.utils.CommonUtils;

import org.litepal.crud.DataSupport;

class MemberDetailClickListener implements View.OnClickListener {
    final GroupMemberManageAdapter2 adapter;
    final GroupMemberDb member;

    MemberDetailClickListener(GroupMemberManageAdapter2 groupMemberManageAdapter2, GroupMemberDb groupMemberDb) {
        this.adapter = groupMemberManageAdapter2;
        this.member = groupMemberDb;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isFastClick()) {
            // Counts FriendDb rows matching the current login JID and the member JID. Any count
            // above zero sends the user to the friend page. Otherwise the group-member page opens
            // with the group id.
            if (DataSupport.where("loginJid = ? and jid = ?", this.adapter.loginJid, this.member.getJid()).count(FriendDb.class) > 0) {
                FriendDetailActivity.start(this.adapter.context, this.member.getJid());
            } else {
                GroupMemberDetailActivity.start(this.adapter.context, this.adapter.groupName, this.member.getJid());
            }
        }
    }
}
