/*
 * Forwards a debounced click on its bound view to LoginActivityNew.onClickRegister; extra clicks
 * are dropped until the current one has been handled.
 */
package com.xp.im.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginNewRegisterClickListener extends DebouncingOnClickListener {
  final LoginActivityNew_ViewBinding binding;
  final LoginActivityNew activity;

  LoginNewRegisterClickListener(LoginActivityNew_ViewBinding binding, LoginActivityNew activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickRegister();
  }
}
