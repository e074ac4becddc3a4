/*
 * Debounced click handler that forwards a tap to TransferActivity.onClickAddMsg, so a rapid double
 * tap reaches the activity once; the binding field is unused here.
 */
package com.xp.im.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferAddMsgClickListener extends DebouncingOnClickListener {
  final TransferActivity_ViewBinding binding;

  final TransferActivity activity;

  TransferAddMsgClickListener(TransferActivity_ViewBinding binding,
      TransferActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickAddMsg();
  }
}
