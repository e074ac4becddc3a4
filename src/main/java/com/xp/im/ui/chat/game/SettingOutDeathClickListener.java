/*
 * Forwards a debounced click in GameThunderSettingActivity to the shared onClick(View), passing
 * the view so the activity can tell this out-death row from the other rows.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingOutDeathClickListener extends DebouncingOnClickListener {
  final GameThunderSettingActivity_ViewBinding binding;
  final GameThunderSettingActivity activity;

  SettingOutDeathClickListener(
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
