/*
 * Routes a debounced click to LocationActivity.onClickShare. The ButterKnife base class drops
 * repeat taps that arrive too quickly, so only the first one reaches doClick.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationShareListener extends DebouncingOnClickListener {
  final LocationActivity_ViewBinding binding;
  final LocationActivity activity;

  LocationShareListener(LocationActivity_ViewBinding binding, LocationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickShare();
  }
}
