/*
 * Forwards a debounced click in GameThunderSettingActivity to its shared onClick(View), passing
 * the view so one handler can branch by row for this and the other settings rows.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MultipleClickListener extends DebouncingOnClickListener {
  final GameThunderSettingActivity_ViewBinding binding;
  final GameThunderSettingActivity activity;

  MultipleClickListener(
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
