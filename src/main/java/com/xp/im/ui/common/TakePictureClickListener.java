/*
 * Forwards debounced clicks to SelectPictureActivity.onClickTakePicture; the debounce flag is
 * shared, so this click is also dropped while another debounced click awaits re-enabling.
 */
package com.xp.im.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TakePictureClickListener extends DebouncingOnClickListener {
  final SelectPictureActivity_ViewBinding binding;
  final SelectPictureActivity activity;

  TakePictureClickListener(SelectPictureActivity_ViewBinding binding,
      SelectPictureActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickTakePicture();
  }
}
