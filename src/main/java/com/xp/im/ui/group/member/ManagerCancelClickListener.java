/*
 * Handles a tap on the cancel-manager button of a member-management row. It opens the presenter's
 * confirmation dialog for that member.
 */
package com.xp.im.ui.group.member;

import android.view.View;

import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.utils.CommonUtils;

class ManagerCancelClickListener implements View.OnClickListener {
    final GroupMemberManageAdapter2 adapter;
    final GroupMemberDb member;

    ManagerCancelClickListener(GroupMemberManageAdapter2 groupMemberManageAdapter2, GroupMemberDb groupMemberDb) {
        this.adapter = groupMemberManageAdapter2;
        this.member = groupMemberDb;
    }

    @Override
    public void onClick(View v) {
        // Taps that CommonUtils.isFastClick reports as too quick are ignored, which keeps a double
        // tap from opening two dialogs.
        if (!CommonUtils.isFastClick()) {
            this.adapter.manageView.showManagerCancelDialog(this.adapter.groupName, this.adapter.loginJid, this.member.getJid(), this.member.getRemark());
        }
    }
}
