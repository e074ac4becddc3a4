/*
 * Handles the OK button of the add-friend dialog on the new-friend screen. It reads the typed
 * account and checks it. If the account is valid, it sends a roster request. If not, it shows a
 * toast and opens the dialog again so the user can correct the input.
 */
package com.xp.im.ui.friend;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.CommonUtils;

class AddFriendDialogListener implements DialogInterface.OnClickListener {
    final NewFriendActivity activity;
    final EditText accountInput;

    AddFriendDialogListener(NewFriendActivity newFriendActivity, EditText editText) {
        this.activity = newFriendActivity;
        this.accountInput = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Surrounding spaces are removed first, so "  bob " is checked and sent as "bob", and
        // input of only spaces counts as empty.
        String account = this.accountInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            this.activity.showToast(this.activity.getResources().getString(R.string.main_add_friend_account_not_empty));
            this.activity.showAddFriendDialog();
        } else if (CommonUtils.containsChinese(account)) {
            this.activity.showToast(this.activity.getResources().getString(R.string.main_add_friend_account_chinese_not_allowed));
            this.activity.showAddFriendDialog();
        } else {
            // The account becomes the JID account@IM_HOST and is added with an empty name to the
            // group "Friends".
            MainActivity.xxService.addRosterItem(account + "@" + AppConstants.IM_HOST, "", "Friends");
            this.activity.showToast(R.string.main_add_friend_send_apply);
        }
    }
}
