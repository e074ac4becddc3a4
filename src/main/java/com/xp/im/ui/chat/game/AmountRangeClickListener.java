/*
 * Forwards a debounced click from a view bound for GameThunderSerialSettingActivity to that
 * activity's shared onClick, passing the clicked view so the handler can branch on which row
 * fired.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AmountRangeClickListener extends DebouncingOnClickListener {
  final GameThunderSerialSettingActivity_ViewBinding binding;
  final GameThunderSerialSettingActivity activity;

  AmountRangeClickListener(
    GameThunderSerialSettingActivity_ViewBinding binding,
    GameThunderSerialSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
