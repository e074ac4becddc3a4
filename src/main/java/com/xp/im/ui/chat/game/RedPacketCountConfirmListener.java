/*
 * Confirm handler for the red-packet count dialog. It copies the trimmed text to the activity and
 * either reopens the dialog or refreshes the summary.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

class RedPacketCountConfirmListener implements DialogInterface.OnClickListener {
    final GameHuNanSettingActivity activity;
    final EditText editText;

    RedPacketCountConfirmListener(GameHuNanSettingActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The value is stored before validation. An empty string replaces any earlier count.
        activity.redPackTotal = editText.getText().toString().trim();
        if (TextUtils.isEmpty(activity.redPackTotal)) {
            activity.showToast("红包个数不能为空");
            // Blank input reopens the dialog. The 5-10 range is not checked here.
            activity.showPackCountDialog();
        } else {
            activity.refreshSummary();
        }
    }
}
