/*
 * Applies a choice from a list dialog: the chosen label is shown in mTvBackMoney and the matching
 * pardonBack value is stored on the activity.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;

class GameHuNanSettingBackMoneyDialogListener implements DialogInterface.OnClickListener {
    final GameHuNanSettingActivity activity;
    final String[] items;

    GameHuNanSettingBackMoneyDialogListener(GameHuNanSettingActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mTvBackMoney.setText(items[which]);
        // Index 0 maps to "1", 1 to "0.5" and 2 to "0"; any other index updates the label but
        // leaves pardonBack unchanged.
        if (which == 0) {
            activity.pardonBack = "1";
        } else if (1 == which) {
            activity.pardonBack = "0.5";
        } else if (2 == which) {
            activity.pardonBack = "0";
        }
    }
}
