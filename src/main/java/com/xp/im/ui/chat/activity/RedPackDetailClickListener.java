/*
 * Routes a debounced click to RedPackDetailActivity.onClick. The ButterKnife base class drops
 * repeat taps that arrive too quickly, so one burst triggers a single call.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedPackDetailClickListener extends DebouncingOnClickListener {
  final RedPackDetailActivity_ViewBinding binding;
  final RedPackDetailActivity activity;

  RedPackDetailClickListener(RedPackDetailActivity_ViewBinding binding, RedPackDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
