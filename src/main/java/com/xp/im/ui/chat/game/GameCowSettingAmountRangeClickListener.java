/*
 * Forwards a debounced click to the activity's onClickAmountRange handler.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameCowSettingAmountRangeClickListener extends DebouncingOnClickListener {
    final GameCowSettingActivity_ViewBinding binding;
    final GameCowSettingActivity activity;

    GameCowSettingAmountRangeClickListener(GameCowSettingActivity_ViewBinding binding, GameCowSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class drops repeat clicks that arrive before it re-arms, so a double tap
     * runs the handler once.
     */
    @Override
    public void doClick(View view) {
        activity.onClickAmountRange();
    }
}
