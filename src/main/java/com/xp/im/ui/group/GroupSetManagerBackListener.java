/*
 * Navigation click handler that finishes the set-manager activity directly instead of going
 * through onBackPressed.
 */
package com.xp.im.ui.group;

import android.view.View;

class GroupSetManagerBackListener implements View.OnClickListener {
    final GroupSetManagerActivity activity;

    GroupSetManagerBackListener(GroupSetManagerActivity target) {
        this.activity = target;
    }

    public void onClick(View p0) {
        activity.finish();
    }
}
