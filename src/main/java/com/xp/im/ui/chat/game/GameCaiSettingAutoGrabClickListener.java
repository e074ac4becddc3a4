/*
 * Forwards a debounced click from the bound view to the activity's onCliclAutoGrap handler.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameCaiSettingAutoGrabClickListener extends DebouncingOnClickListener {
    final GameCaiSettingActivity_ViewBinding binding;
    final GameCaiSettingActivity activity;

    GameCaiSettingAutoGrabClickListener(GameCaiSettingActivity_ViewBinding binding, GameCaiSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener drops repeat clicks that arrive before it re-arms, so a double tap
     * runs the handler once.
     */
    @Override
    public void doClick(View view) {
        activity.onCliclAutoGrap();
    }
}
