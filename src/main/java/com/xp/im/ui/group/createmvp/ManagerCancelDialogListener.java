/*
 * Handles the positive button of the manager-cancel dialog. It holds the group, login and member
 * ids captured when the dialog was built and passes them to GroupPresenterImpl.setManager on
 * confirm.
 */
package com.xp.im.ui.group.createmvp;

import android.content.DialogInterface;

class ManagerCancelDialogListener implements DialogInterface.OnClickListener {
    final GroupPresenterImpl presenter;
    final String groupId;
    final String loginJid;
    final String memberJid;

    ManagerCancelDialogListener(GroupPresenterImpl groupPresenterImpl, String str, String str2, String str3) {
        this.presenter = groupPresenterImpl;
        this.groupId = str;
        this.loginJid = str2;
        this.memberJid = str3;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.presenter.setManager(this.groupId, this.loginJid, this.memberJid);
    }
}
