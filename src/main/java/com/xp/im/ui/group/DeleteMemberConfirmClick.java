/*
 * Handles the confirm button of the delete-member dialog by asking the activity's presenter to
 * remove the selected members, passing along the activity's group id and login jid.
 */
package com.xp.im.ui.group;

import android.content.DialogInterface;

import java.util.List;

class DeleteMemberConfirmClick implements DialogInterface.OnClickListener {
    final DeleteMemberActivity activity;
    /**
     * The caller's list is kept by reference, so it holds whatever the list contains when the
     * button is clicked.
     */
    final List       selectedJids;

    DeleteMemberConfirmClick(DeleteMemberActivity deleteMemberActivity, List list) {
        this.activity = deleteMemberActivity;
        this.selectedJids = list;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.presenter.deleteMembers(this.activity.groupId, this.activity.getLoginJid(), this.selectedJids);
    }
}
