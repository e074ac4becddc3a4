/*
 * Forwards a debounced click on its bound view to LoginActivity.onClickClearPasswd; the base class
 * suppresses clicks arriving before the current one completes.
 */
package com.xp.im.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClearPasswdClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginClearPasswdClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickClearPasswd();
  }
}
