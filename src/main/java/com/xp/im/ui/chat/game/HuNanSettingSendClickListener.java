/*
 * Debounced click handler that passes the clicked view to GameHuNanSettingActivity.onClick, so the
 * activity chooses the action from the view. Repeat clicks that arrive too soon are dropped by
 * ButterKnife's DebouncingOnClickListener, and the view binding is kept alongside the activity.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HuNanSettingSendClickListener extends DebouncingOnClickListener {

    final GameHuNanSettingActivity_ViewBinding binding;
    final GameHuNanSettingActivity activity;

    HuNanSettingSendClickListener(GameHuNanSettingActivity_ViewBinding binding, GameHuNanSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
