/*
 * Routes a debounced click bound for GameThunderSettingActivity to its shared onClick(View), which
 * receives the clicked view and must tell this button apart by it.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final GameThunderSettingActivity_ViewBinding binding;
  final GameThunderSettingActivity activity;

  BackClickListener(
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
