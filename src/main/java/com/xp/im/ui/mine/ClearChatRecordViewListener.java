/*
 * Debounced handler that SettingActivity_ViewBinding attaches to the clear chat record view. It
 * calls onClickClearChatRecord, which makes its own fast-click check before showing the
 * confirmation dialog.
 */
package com.xp.im.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearChatRecordViewListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  ClearChatRecordViewListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickClearChatRecord();
  }
}
