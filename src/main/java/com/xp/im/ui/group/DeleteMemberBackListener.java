/*
 * Back button handler that goes through onBackPressed, so the activity's own back handling still
 * runs.
 */
package com.xp.im.ui.group;

import android.view.View;

class DeleteMemberBackListener implements View.OnClickListener {
    final DeleteMemberActivity activity;

    DeleteMemberBackListener(DeleteMemberActivity target) {
        this.activity = target;
    }

    public void onClick(View p0) {
        activity.onBackPressed();
    }
}
