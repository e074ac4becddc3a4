/*
 * Routes a debounced click to LocationActivity.onClickBack. The ButterKnife base class drops
 * repeat taps that arrive too quickly, so only the first one fires.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationBackListener extends DebouncingOnClickListener {
  final LocationActivity_ViewBinding binding;
  final LocationActivity activity;

  LocationBackListener(LocationActivity_ViewBinding binding, LocationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
