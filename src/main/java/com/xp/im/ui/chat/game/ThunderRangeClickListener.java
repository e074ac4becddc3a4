/*
 * Forwards a debounced click in GameThunderSerialSettingActivity to its shared onClick(View),
 * passing the clicked view so the handler can branch on which row fired.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThunderRangeClickListener extends DebouncingOnClickListener {
  final GameThunderSerialSettingActivity_ViewBinding binding;
  final GameThunderSerialSettingActivity activity;

  ThunderRangeClickListener(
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
