/*
 * Forwards a debounced click to MyWalletActivity.onClick, passing the clicked view so the activity
 * can tell which of its bound buttons fired.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWalletClickListener1 extends DebouncingOnClickListener {
  final MyWalletActivity_ViewBinding binding;
  final MyWalletActivity activity;

  MyWalletClickListener1(MyWalletActivity_ViewBinding binding, MyWalletActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
