/*
 * Handles a choice in the play-rule dialog: it shows the chosen name and stores the matching rule
 * number on the activity.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;

class LuckTurnPlayDialogListener implements DialogInterface.OnClickListener {

    final GameLuckTurnSettingActivity activity;

    LuckTurnPlayDialogListener(GameLuckTurnSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mTvGamePlay.setText(activity.playNames[which]);
        // The rule is stored 1-based. For example, the first entry (which = 0) stores "1" and the
        // third stores "3".
        activity.playRule = String.valueOf(which + 1);
    }
}
