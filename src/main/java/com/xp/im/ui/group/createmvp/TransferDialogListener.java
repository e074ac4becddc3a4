/*
 * Handles the positive button of the ownership-transfer dialog. On confirm it passes the stored
 * group, login and member ids to GroupPresenterImpl.setMemberRole, which sends role "10".
 */
package com.xp.im.ui.group.createmvp;

import android.content.DialogInterface;

class TransferDialogListener implements DialogInterface.OnClickListener {
    final GroupPresenterImpl presenter;
    final String groupId;
    final String loginJid;
    final String memberJid;

    TransferDialogListener(GroupPresenterImpl groupPresenterImpl, String str, String str2, String str3) {
        this.presenter = groupPresenterImpl;
        this.groupId = str;
        this.loginJid = str2;
        this.memberJid = str3;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.presenter.setMemberRole(this.groupId, this.loginJid, this.memberJid);
    }
}
