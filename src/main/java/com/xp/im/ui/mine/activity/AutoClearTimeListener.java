/*
 * Handles a choice in the auto-clear time dialog. It maps the picked position to a stored clear
 * interval and a label text, updates the on-screen label, and saves both values into the account
 * preferences. It also writes them into the friend-setting rows of the logged-in account.
 * timeLabels and timeValues are parallel arrays read at the same position.
 */
package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;

import com.xp.im.R;
import com.xp.im.model.db.FriendSettingDb;
import com.xp.im.utils.AccountHelper;

class AutoClearTimeListener implements DialogInterface.OnClickListener {

    AutoClearTimeListener(PrivacySettingActivity activity, String[] timeLabels, int[] timeValues) {
        this.activity = activity;
        this.timeLabels = timeLabels;
        this.timeValues = timeValues;
    }
    private final PrivacySettingActivity activity;
    private final String[] timeLabels;
    private final int[] timeValues;

    /**
     * timeIndex must be a valid position in both arrays; position 0 is handled without reading
     * timeValues.
     */
    public void onClick(DialogInterface dialogInterface, int timeIndex) {
        FriendSettingDb setting = new FriendSettingDb();
        // The first label always means "never clear", whatever its matching value in timeValues is.
        if (timeIndex == 0) {
            activity.mTvAutoClearMsg.setText(activity.getString(R.string.privacy_setting_auto_clear_msg_not));
            AccountHelper.getInstance(activity.mContext).setAutoClearTime((long) -1);
            AccountHelper.getInstance(activity.mContext).setAutoClearText(activity.getString(R.string.privacy_setting_auto_clear_msg_not));
            setting.setAutoClearTime((long) -1);
        } else {
            // For example, a value of 24 is stored as 24 * 60 * 60 * 1000 = 86,400,000.
            int timeValue = timeValues[timeIndex];
            // hours to milliseconds
            AccountHelper.getInstance(activity.mContext).setAutoClearTime(timeValue * 60 * 60 * 1000);
            AccountHelper.getInstance(activity.mContext).setAutoClearText(String.format(activity.getString(R.string.privacy_setting_auto_clear_msg_dialog), timeLabels[timeIndex]));
            activity.setAutoClearMsg(String.format(activity.getString(R.string.privacy_setting_auto_clear_msg_dialog), timeLabels[timeIndex]));
            setting.setAutoClearTime(timeValue * 60 * 60 * 1000);
        }
        // The saved text is read back from the label, not from the formatted string, so the row
        // stores what the label shows after the branch above has run.
        setting.setAutoClearText(activity.mTvAutoClearMsg.getText().toString().trim());
        // Updates every setting row whose loginJid matches the current login; no new row is
        // inserted here.
        setting.updateAll("loginJid = ?", activity.getLoginJid());
    }
}
