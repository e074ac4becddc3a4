/*
 * Relays a debounced click in GameThunderSerialSettingActivity to onClickSelectCount. The other
 * listeners for that activity here call the shared onClick(View) instead.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedCountClickListener extends DebouncingOnClickListener {
  final GameThunderSerialSettingActivity_ViewBinding binding;
  final GameThunderSerialSettingActivity activity;

  RedCountClickListener(
    GameThunderSerialSettingActivity_ViewBinding binding,
    GameThunderSerialSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSelectCount();
  }
}
