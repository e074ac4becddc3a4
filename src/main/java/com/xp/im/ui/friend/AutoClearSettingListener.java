/*
 * Handles the auto-clear choice dialog for one friend chat and saves the chosen interval. options
 * and hours are parallel arrays, both indexed by the item the user picked. Item 0 means auto-clear
 * is off.
 */
package com.xp.im.ui.friend;

import android.content.DialogInterface;

import com.xp.im.R;
import com.xp.im.model.db.FriendSettingDb;

class AutoClearSettingListener implements DialogInterface.OnClickListener {
    final FriendChatInfoActivity activity;
    final String[] options;
    final int[] hours;

    AutoClearSettingListener(FriendChatInfoActivity friendChatInfoActivity, String[] strArr, int[] iArr) {
        this.activity = friendChatInfoActivity;
        this.options = strArr;
        this.hours = iArr;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        FriendSettingDb friendSettingDb = new FriendSettingDb();
        if (i == 0) {
            activity.mTvAutoClearMsg.setText(activity.getString(R.string.group_detail_auto_clear_msg_not));
            // -1 marks auto-clear as disabled.
            friendSettingDb.setAutoClearTime(-1L);
        } else {
            this.activity.setAutoClearMsg(String.format(activity.getString(R.string.group_detail_auto_clear_msg_dialog), options[i]));
            // Converts hours to milliseconds. For example, hours[i] = 24 gives 24 * 60 * 60 * 1000
            // = 86400000.
            friendSettingDb.setAutoClearTime(hours[i] * 60 * 60 * 1000);
        }
        // The saved text is read back from mTvAutoClearMsg, so each branch has to set that label
        // before this line runs.
        friendSettingDb.setAutoClearText(activity.mTvAutoClearMsg.getText().toString().trim());
        friendSettingDb.updateAll("loginJid = ? and jid = ?", activity.getLoginJid(), activity.friendJid);
    }
}
