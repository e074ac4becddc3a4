/*
 * Forwards a debounced click to LoginActivityNew.onClickLoginOther with the clicked view, the same
 * target used by LoginNewOtherClickListener.
 */
package com.xp.im.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginNewOtherClickListenerAlt extends DebouncingOnClickListener {
  final LoginActivityNew_ViewBinding binding;
  final LoginActivityNew activity;

  LoginNewOtherClickListenerAlt(LoginActivityNew_ViewBinding binding, LoginActivityNew activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickLoginOther(view);
  }
}
