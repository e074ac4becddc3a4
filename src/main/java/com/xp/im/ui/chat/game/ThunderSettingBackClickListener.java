/*
 * Debounced click handler that passes the clicked view to
 * GameThunderSerialSettingActivity.onClick, so the activity decides the action from the view.
 * Repeat clicks that arrive too soon are dropped, and the view binding is kept next to the
 * activity.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThunderSettingBackClickListener extends DebouncingOnClickListener {

    final GameThunderSerialSettingActivity_ViewBinding binding;
    final GameThunderSerialSettingActivity activity;

    ThunderSettingBackClickListener(GameThunderSerialSettingActivity_ViewBinding binding, GameThunderSerialSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
