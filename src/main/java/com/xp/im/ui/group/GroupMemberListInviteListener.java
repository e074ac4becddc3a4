/*
 * Dialog confirm handler that asks the activity's presenter to delete the given members from the
 * activity's group, passing the logged-in jid along.
 */
package com.xp.im.ui.group;

import android.content.DialogInterface;

import java.util.List;

class GroupMemberListInviteListener implements DialogInterface.OnClickListener {
    final List members;
    final GroupMemberListActivity activity;

    GroupMemberListInviteListener(GroupMemberListActivity target, List m) {
        this.activity = target;
        this.members = m;
    }

    public void onClick(DialogInterface p0, int p1) {
        activity.presenter.deleteMembers(activity.groupId, activity.getLoginJid(), members);
    }
}
