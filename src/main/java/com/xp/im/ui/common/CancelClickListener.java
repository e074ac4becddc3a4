/*
 * Routes a debounced click to SelectPictureActivity.onClickCancle; because butterknife shares one
 * enable flag across debounced listeners, clicks arriving before the posted re-enable runs are
 * dropped.
 */
package com.xp.im.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final SelectPictureActivity_ViewBinding binding;
  final SelectPictureActivity activity;

  CancelClickListener(SelectPictureActivity_ViewBinding binding,
      SelectPictureActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickCancle();
  }
}
