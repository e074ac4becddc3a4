/*
 * Handles the add-friend dialog button. It trims the typed account and rejects an empty value, or
 * one containing Chinese characters, with a toast and a fresh dialog. Otherwise it asks the shared
 * service to add a roster entry and confirms with a toast.
 */
package com.xp.im.ui.main;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.utils.CommonUtils;

class AddFriendClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final EditText input;

    AddFriendClickListener(final MainActivity activity, final EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String account = input.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            activity.showToast(activity.getResources().getString(R.string.main_add_friend_account_not_empty));
            // Reopens the dialog so the user can correct the entry.
            activity.showAddFriendDialog();
        } else if (CommonUtils.containsChinese(account)) {
            activity.showToast(activity.getResources().getString(R.string.main_add_friend_account_chinese_not_allowed));
            activity.showAddFriendDialog();
        } else {
            // The bare account becomes a full address under the "Friends" group with an empty
            // name, e.g. "bob" becomes "bob@" followed by IM_HOST.
            MainActivity.xxService.addRosterItem(account + "@" + AppConstants.IM_HOST, "", "Friends");
            activity.showToast(R.string.main_add_friend_send_apply);
        }
    }
}
