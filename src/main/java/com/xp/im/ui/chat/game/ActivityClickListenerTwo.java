/*
 * Debounced click relay that passes the clicked view to the setting activity's onClick(View). A
 * second tap in the same main-thread pass is ignored by the ButterKnife base class.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityClickListenerTwo extends DebouncingOnClickListener {
  final GameHuNanSettingActivity_ViewBinding binding;
  final GameHuNanSettingActivity activity;

  ActivityClickListenerTwo(GameHuNanSettingActivity_ViewBinding binding, GameHuNanSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
