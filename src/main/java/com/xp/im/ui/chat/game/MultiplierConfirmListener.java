/*
 * Confirm handler for the game multiplier dialog. It stores the trimmed input on the activity,
 * then either asks again or refreshes the summary.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

class MultiplierConfirmListener implements DialogInterface.OnClickListener {
    final GameHuNanSettingActivity activity;
    final EditText editText;

    MultiplierConfirmListener(GameHuNanSettingActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The field is written before the check, so an empty string is stored too when the user
        // confirms blank input.
        activity.multiple = editText.getText().toString().trim();
        if (TextUtils.isEmpty(activity.multiple)) {
            activity.showToast("游戏倍数不能为空");
            // Reopening the dialog means the user cannot leave with an empty multiplier. The range
            // and format of the value are not checked here.
            activity.showMultipleDialog();
        } else {
            activity.refreshSummary();
        }
    }
}
