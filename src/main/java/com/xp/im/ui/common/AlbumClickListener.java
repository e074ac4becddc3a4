/*
 * Forwards a click on its view to SelectPictureActivity.onClickFromAlbum, after butterknife's
 * debouncing has dropped clicks that arrive before the previous one is re-enabled.
 */
package com.xp.im.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlbumClickListener extends DebouncingOnClickListener {
  final SelectPictureActivity_ViewBinding binding;
  final SelectPictureActivity activity;

  AlbumClickListener(SelectPictureActivity_ViewBinding binding,
      SelectPictureActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickFromAlbum();
  }
}
