/*
 * Debounced click handler that forwards a tap to the customer service activity's onClickSA; the
 * binding passed in is kept in a field but not read here.
 */
package com.xp.im.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerServiceClickListener extends DebouncingOnClickListener {
  final CustomerServiceActivity_ViewBinding binding;

  final CustomerServiceActivity activity;

  CustomerServiceClickListener(CustomerServiceActivity_ViewBinding binding,
      CustomerServiceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSA();
  }
}
