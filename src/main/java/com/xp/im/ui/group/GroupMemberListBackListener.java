/*
 * Back button handler for the member list that goes through onBackPressed, so the activity's back
 * handling still runs.
 */
package com.xp.im.ui.group;

import android.view.View;

class GroupMemberListBackListener implements View.OnClickListener {
    final GroupMemberListActivity activity;

    GroupMemberListBackListener(GroupMemberListActivity target) {
        this.activity = target;
    }

    public void onClick(View p0) {
        activity.onBackPressed();
    }
}
