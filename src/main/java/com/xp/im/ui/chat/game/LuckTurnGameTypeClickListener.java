/*
 * Debounced click handler that calls GameLuckTurnSettingActivity.onClickGameType. It does not pass
 * the view on, so each instance serves one view, and it keeps the activity's view binding next to
 * the activity.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LuckTurnGameTypeClickListener extends DebouncingOnClickListener {
    final GameLuckTurnSettingActivity_ViewBinding binding;
    final GameLuckTurnSettingActivity activity;

    LuckTurnGameTypeClickListener(GameLuckTurnSettingActivity_ViewBinding binding, GameLuckTurnSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickGameType();
    }
}
