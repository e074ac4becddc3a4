/*
 * Passes a debounced click from a view wired by MyQRCodeActivity_ViewBinding to
 * MyQRCodeActivity.onClickSave; rapid repeat taps are dropped by the base class.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyQRCodeSaveClickListener extends DebouncingOnClickListener {
  final MyQRCodeActivity_ViewBinding binding;
  final MyQRCodeActivity activity;

  MyQRCodeSaveClickListener(MyQRCodeActivity_ViewBinding binding, MyQRCodeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSave();
  }
}
