/*
 * Forwards a debounced click on its bound view to LoginActivityNew.onClickForgetPasswd;
 * ButterKnife's base class drops clicks made before the current one is handled.
 */
package com.xp.im.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginNewForgetPasswdClickListener extends DebouncingOnClickListener {
  final LoginActivityNew_ViewBinding binding;
  final LoginActivityNew activity;

  LoginNewForgetPasswdClickListener(LoginActivityNew_ViewBinding binding,
      LoginActivityNew activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickForgetPasswd();
  }
}
