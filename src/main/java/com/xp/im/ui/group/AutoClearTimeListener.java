/*
 * Applies a choice from the auto-clear dialog. Index 0 turns auto-clear off and stores -1; any
 * other index shows the chosen label and stores that entry's hour value in milliseconds. The text
 * the label shows at the end is then written, with the time, to the local setting rows for this
 * login and group.
 */
package com.xp.im.ui.group;

import android.content.DialogInterface;

import com.xp.im.R;
import com.xp.im.model.db.FriendSettingDb;

class AutoClearTimeListener implements DialogInterface.OnClickListener {
    final GroupChatInfoActivity activity;
    final String[] items;
    final int[] values;


    AutoClearTimeListener(GroupChatInfoActivity activity, String[] items, int[] values) {
        this.activity = activity;
        this.items = items;
        this.values = values;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        FriendSettingDb friendSetting = new FriendSettingDb();
        if (i == 0) {// 不自动清空消息
            activity.mTvAutoClearMsg.setText(activity.getString(R.string.group_detail_auto_clear_msg_not));
            friendSetting.setAutoClearTime(-1L);
        } else {
            String showText = String.format(activity.getString(R.string.group_detail_auto_clear_msg_dialog), items[i]);
            activity.setAutoClearMessage(showText);
            // items and values are parallel arrays read at the same index; the hour count becomes
            // milliseconds, so 24 hours gives 24*60*60*1000 = 86,400,000.
            friendSetting.setAutoClearTime(values[i] * 60 * 60 * 1000);
        }

        // 更新本地
        friendSetting.setAutoClearText(activity.mTvAutoClearMsg.getText().toString().trim());
        // Updates every stored setting row that matches both the login jid and the group id; if no
        // row matches, nothing is written.
        friendSetting.updateAll("loginJid = ? and jid = ?", activity.getLoginJid(), activity.groupId);
    }
}
