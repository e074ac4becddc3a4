/*
 * Tap handler for a member avatar that reports the member's jid to the adapter's listener. The tap
 * goes through only when a listener exists and either the search key equals AppConstants.OPTION_0
 * or editing is allowed.
 */
package com.xp.im.ui.group.member;

import android.view.View;

import com.xp.im.AppConstants;
import com.xp.im.model.bean.GroupMembersBean;

class GroupMembersItemClick implements View.OnClickListener {
    final GroupMembersAdapter adapter;
    final GroupMembersBean  bean;

    GroupMembersItemClick(GroupMembersAdapter groupMembersAdapter, GroupMembersBean groupMembersBean) {
        this.adapter = groupMembersAdapter;
        this.bean = groupMembersBean;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null && (AppConstants.OPTION_0.equals(this.adapter.searchKey) || this.adapter.allowEdit)) {
            this.adapter.listener.onMemberClick(this.bean.getJid());
        }
    }
}
