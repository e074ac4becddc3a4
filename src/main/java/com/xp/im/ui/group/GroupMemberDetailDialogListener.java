package com.xp.im.ui.group;

import android.content.DialogInterface;

/**
 * Dialog button handler that finishes the member detail activity. The button index is not read, so
 * every button of the dialog closes the screen.
 */
class GroupMemberDetailDialogListener implements DialogInterface.OnClickListener {
    final GroupMemberDetailActivity activity;

    GroupMemberDetailDialogListener(GroupMemberDetailActivity target) {
        this.activity = target;
    }

    public void onClick(DialogInterface p0, int p1) {
        activity.finish();
    }
}
