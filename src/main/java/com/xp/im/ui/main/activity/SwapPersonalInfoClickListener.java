/*
 * Debounced click handler that sends a tap to the personal info activity's onClickAddFriend;
 * Butter Knife drops any further click that arrives before it re-enables clicking.
 */
package com.xp.im.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwapPersonalInfoClickListener extends DebouncingOnClickListener {
  final SwapPersonalInfoActivity_ViewBinding binding;

  final SwapPersonalInfoActivity activity;

  SwapPersonalInfoClickListener(SwapPersonalInfoActivity_ViewBinding binding,
      SwapPersonalInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickAddFriend();
  }
}
