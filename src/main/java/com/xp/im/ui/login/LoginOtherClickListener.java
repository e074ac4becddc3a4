/*
 * Debounced click listener used for the new login screen's Alipay entry; it forwards the clicked
 * view to LoginActivityNew.onClickLoginOther and keeps the binding alongside.
 */
package com.xp.im.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginOtherClickListener extends DebouncingOnClickListener {
  final LoginActivityNew_ViewBinding binding;
  final LoginActivityNew activity;
  LoginOtherClickListener(LoginActivityNew_ViewBinding binding, LoginActivityNew activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClickLoginOther(v);
  }
}
