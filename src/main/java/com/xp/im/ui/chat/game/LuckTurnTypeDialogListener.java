/*
 * Handles a choice in the game-type dialog: it shows the label and stores the id and name. The
 * options array must list labels in the same order as activity.gameTypes, because which indexes
 * both.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;

import com.xp.im.model.bean.BeanGameLuckType;

class LuckTurnTypeDialogListener implements DialogInterface.OnClickListener {

    final GameLuckTurnSettingActivity activity;
    final String[] options;

    LuckTurnTypeDialogListener(GameLuckTurnSettingActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mTvGameType.setText(options[which]);
        // The id comes from the BeanGameLuckType at the same index, and each gameTypes entry must
        // be of that type or the cast fails.
        activity.gameType = ((BeanGameLuckType) activity.gameTypes.get(which)).getId();
        activity.gameName = options[which];
    }
}
