/*
 * Stores each member's nickname and remark in the activity's jid-keyed maps as the member rows
 * report their details.
 */
package com.xp.im.ui.group;

import com.xp.im.ui.group.member.GroupMemberManageAdapter;

class DeleteMemberSelectListener implements GroupMemberManageAdapter.SelectListener {
    final DeleteMemberActivity activity;

    DeleteMemberSelectListener(DeleteMemberActivity deleteMemberActivity) {
        this.activity = deleteMemberActivity;
    }

    @Override
    public void onSelect(String str, String str2, String str3) {
        // The first report for a jid wins. Rows report again each time they rebind, and those
        // later reports leave the stored nickname and remark unchanged.
        if (!this.activity.jidToNickName.containsKey(str)) {
            this.activity.jidToNickName.put(str, str2);
        }
        if (!this.activity.jidToRemark.containsKey(str)) {
            this.activity.jidToRemark.put(str, str3);
        }
    }
}
