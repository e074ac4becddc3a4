package com.xp.im.ui.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to onClickMore; repeat taps arriving before the next frame are
 * dropped.
 */
class PackRecordMoreListener extends DebouncingOnClickListener {
  final PackReceiveRecordActivity_ViewBinding binding;
  final PackReceiveRecordActivity activity;

  PackRecordMoreListener(PackReceiveRecordActivity_ViewBinding binding, PackReceiveRecordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickMore();
  }
}
