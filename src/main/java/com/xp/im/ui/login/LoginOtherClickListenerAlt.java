/*
 * Forwards a debounced click to LoginActivity.onClickLoginOther with the clicked view, the same
 * call LoginOtherClickListener2 makes.
 */
package com.xp.im.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginOtherClickListenerAlt extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginOtherClickListenerAlt(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickLoginOther(view);
  }
}
