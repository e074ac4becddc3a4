/*
 * Forwards a debounced click in GameThunderSettingActivity to the shared onClick(View), passing
 * the clicked view so the activity can tell this amount-range row from the others.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingAmountRangeClickListener extends DebouncingOnClickListener {
  final GameThunderSettingActivity_ViewBinding binding;
  final GameThunderSettingActivity activity;

  SettingAmountRangeClickListener(
    GameThunderSettingActivity_ViewBinding binding,
    GameThunderSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
