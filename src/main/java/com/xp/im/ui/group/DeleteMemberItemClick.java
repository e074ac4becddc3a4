/*
 * Opens the detail screen for a member tapped in the delete-member list. A member stored as a
 * friend of the logged-in account gets the friend detail screen; anyone else gets the group member
 * detail screen.
 */
package com.xp.im.ui.group;

import android.text.TextUtils;

import com.xp.im.model.db.FriendDb;
import com.xp.im.ui.friend.FriendDetailActivity;
import com.xp.im.ui.group.member.GroupMemberManageAdapter;
import com.xp.im.utils.CommonUtils;

import org.litepal.crud.DataSupport;

class DeleteMemberItemClick implements GroupMemberManageAdapter.ItemClickListener {
    final DeleteMemberActivity activity;

    DeleteMemberItemClick(DeleteMemberActivity deleteMemberActivity) {
        this.activity = deleteMemberActivity;
    }

    @Override
    public void onItemClick(String str, String str2) {
        // Blank jids are ignored, and so are taps for which CommonUtils.isFastDoubleClick returns
        // true.
        if (!CommonUtils.isFastDoubleClick() && !TextUtils.isEmpty(str)) {
            // Counts the FriendDb rows that match both the login jid and the tapped jid; a count
            // above zero means the member is a friend.
            if (DataSupport.where("loginJid = ? and jid = ?", this.activity.getLoginJid(), str).count(FriendDb.class) > 0) {
                FriendDetailActivity.start(this.activity, str);
            } else {
                GroupMemberDetailActivity.start(this.activity, this.activity.groupId, str);
            }
        }
    }
}
