/*
 * Passes a debounced click from a view wired by MyBankActivity_ViewBinding to
 * MyBankActivity.onClickAddAlipay; rapid repeat taps are filtered out by the base class.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyBankAddAlipayClickListener extends DebouncingOnClickListener {
  final MyBankActivity_ViewBinding binding;
  final MyBankActivity activity;

  MyBankAddAlipayClickListener(MyBankActivity_ViewBinding binding, MyBankActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickAddAlipay();
  }
}
