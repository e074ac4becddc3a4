/*
 * Passes each click on to the activity's onClick(View). The ButterKnife base class drops further
 * clicks until it re-enables clicks on the next main-thread pass, so a quick double tap arrives
 * only once.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityClickListener extends DebouncingOnClickListener {
    final GameHuNanSettingActivity_ViewBinding binding;
    final GameHuNanSettingActivity activity;

    ActivityClickListener(GameHuNanSettingActivity_ViewBinding binding, GameHuNanSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
