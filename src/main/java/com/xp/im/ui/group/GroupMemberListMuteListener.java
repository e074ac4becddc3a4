/*
 * Dialog confirm handler that asks the presenter to set role "20" in the activity's group for the
 * value given at construction, with the logged-in jid as the acting user.
 */
package com.xp.im.ui.group;

import android.content.DialogInterface;

class GroupMemberListMuteListener implements DialogInterface.OnClickListener {
    final String gid;
    final GroupMemberListActivity activity;

    GroupMemberListMuteListener(GroupMemberListActivity target, String g) {
        this.activity = target;
        this.gid = g;
    }

    public void onClick(DialogInterface p0, int p1) {
        activity.presenter.setRole(activity.groupId, activity.getLoginJid(), gid, "20");
    }
}
