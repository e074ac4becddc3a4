/*
 * Dialog button handler that returns the user's confirmation to the group presenter. A flag fixed
 * at construction picks which of two presenter calls runs.
 */
package com.xp.im.ui.group.createmvp;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final GroupPresenterImpl presenter;
    final boolean isDismiss;
    final String groupId, value;

    ConfirmDialogListener(GroupPresenterImpl presenter, boolean isDismiss, String groupId, String value) {
        this.presenter = presenter;
        this.isDismiss = isDismiss;
        this.groupId = groupId;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When the flag is true, both the group id and the extra value are passed on. When it is
        // false, only the group id is passed and value is ignored.
        if (isDismiss) {
            presenter.exitGroupInternal(groupId, value);
        } else {
            presenter.onExitedGroup(groupId);
        }
    }
}
