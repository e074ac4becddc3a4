/*
 * Navigation click handler that finishes the group management activity directly instead of going
 * through onBackPressed.
 */
package com.xp.im.ui.group;

import android.view.View;

class GroupManageBackListener implements View.OnClickListener {
    final GroupManageActivity activity;

    GroupManageBackListener(GroupManageActivity target) {
        this.activity = target;
    }

    public void onClick(View p0) {
        activity.finish();
    }
}
