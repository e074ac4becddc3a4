/*
 * Debounced click handler that passes the clicked view to GameHuNanSettingActivity.onClick, so the
 * activity picks the action from the view. It uses ButterKnife's DebouncingOnClickListener, which
 * ignores clicks that arrive before the previous one is handled, and it also keeps a reference to
 * the view binding.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HuNanSettingBackClickListener extends DebouncingOnClickListener {

    final GameHuNanSettingActivity_ViewBinding binding;
    final GameHuNanSettingActivity activity;

    HuNanSettingBackClickListener(GameHuNanSettingActivity_ViewBinding binding, GameHuNanSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
