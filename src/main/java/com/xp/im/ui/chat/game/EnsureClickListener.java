/*
 * Passes a debounced click in SelectAutoGrapPackActivity to onClickEnsure, the confirm step for
 * the members that MemberCheckClickListener records in selectedJids and pendingJids.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnsureClickListener extends DebouncingOnClickListener {
  final SelectAutoGrapPackActivity_ViewBinding binding;
  final SelectAutoGrapPackActivity activity;

  EnsureClickListener(
    SelectAutoGrapPackActivity_ViewBinding binding,
    SelectAutoGrapPackActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickEnsure();
  }
}
