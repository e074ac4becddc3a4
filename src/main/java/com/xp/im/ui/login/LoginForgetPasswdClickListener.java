/*
 * Forwards a debounced click on its bound view to LoginActivity.onClickForgetPasswd; further
 * clicks are ignored until the current one has been handled.
 */
package com.xp.im.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginForgetPasswdClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginForgetPasswdClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickForgetPasswd();
  }
}
