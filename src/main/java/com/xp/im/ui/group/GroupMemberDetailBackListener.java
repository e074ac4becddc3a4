/*
 * Navigation click handler that finishes the group member detail activity without going through
 * onBackPressed.
 */
package com.xp.im.ui.group;

import android.view.View;

class GroupMemberDetailBackListener implements View.OnClickListener {
    final GroupMemberDetailActivity activity;

    GroupMemberDetailBackListener(GroupMemberDetailActivity target) {
        this.activity = target;
    }

    public void onClick(View p0) {
        activity.finish();
    }
}
