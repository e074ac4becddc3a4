/*
 * Handles a choice in the packet-count dialog by copying the chosen label into the activity's
 * mTvRedNum. The options array must be the same labels the dialog showed, since which indexes into
 * it.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;

class ThunderSettingRedNumDialogListener implements DialogInterface.OnClickListener {

    final GameThunderSerialSettingActivity activity;

    final String[] options;

    ThunderSettingRedNumDialogListener(GameThunderSerialSettingActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mTvRedNum.setText(options[which]);
    }
}
