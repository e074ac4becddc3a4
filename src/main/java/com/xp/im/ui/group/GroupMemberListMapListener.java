/*
 * Records a member's nickname and remark in the activity's two maps, keyed by the first argument.
 * The first value stored for a key is kept and later calls leave it unchanged.
 */
package com.xp.im.ui.group;

import com.xp.im.ui.group.member.JidMemberAdapter;

class GroupMemberListMapListener implements JidMemberAdapter.SelectListener {
    final GroupMemberListActivity activity;

    GroupMemberListMapListener(GroupMemberListActivity target) {
        this.activity = target;
    }

    public void onSelect(String p0, String p1, String p2) {
        if (!activity.nicknameMap.containsKey(p0)) {
            activity.nicknameMap.put(p0, p1);
        }
        if (!activity.remarkMap.containsKey(p0)) {
            activity.remarkMap.put(p0, p2);
        }
    }
}
