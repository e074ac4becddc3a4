/*
 * Handles the invite-code dialog button and first clears the dialog flag. An empty trimmed code
 * brings a toast and a fresh dialog. Otherwise it retries login for the current account with the
 * stored password encrypted and the code attached.
 */
package com.xp.im.ui.main;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;

class InviteCodeClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final EditText input;

    InviteCodeClickListener(final MainActivity activity, final EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.inputDialogShown = false;
        String code = input.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            activity.showToast("推荐码不能为空");
            activity.showInviteCodeDialog();
        } else {
            // The password is read from AccountHelper and encrypted here, not taken from the
            // dialog.
            activity.presenter.login(activity.loginAccount,
                    CommonUtils.encrypt(AccountHelper.getInstance(activity.mContext).getPassword()), code, false, true);
        }
    }
}
