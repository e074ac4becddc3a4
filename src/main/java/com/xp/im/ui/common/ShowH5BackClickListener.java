/*
 * Debounced click handler for the H5 back icon; it calls ShowH5Activity.onClickBack and is
 * detached by ShowH5Activity_ViewBinding.unbind.
 */
package com.xp.im.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowH5BackClickListener extends DebouncingOnClickListener {
  final ShowH5Activity_ViewBinding binding;
  final ShowH5Activity activity;

  ShowH5BackClickListener(ShowH5Activity_ViewBinding binding,
      ShowH5Activity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
