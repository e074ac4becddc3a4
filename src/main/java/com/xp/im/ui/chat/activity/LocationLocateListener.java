/*
 * Routes a debounced click to LocationActivity.onClickLocation. The ButterKnife base class drops
 * repeat taps that arrive too quickly, so only the first one reaches doClick.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationLocateListener extends DebouncingOnClickListener {
  final LocationActivity_ViewBinding binding;
  final LocationActivity activity;

  LocationLocateListener(LocationActivity_ViewBinding binding, LocationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickLocation();
  }
}
