/*
 * Sends a debounced click on its bound view to MyWalletActivity.onClick, handing over the view so
 * the shared handler can tell the buttons apart.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWalletClickListener3 extends DebouncingOnClickListener {
  final MyWalletActivity_ViewBinding binding;
  final MyWalletActivity activity;

  MyWalletClickListener3(MyWalletActivity_ViewBinding binding, MyWalletActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
