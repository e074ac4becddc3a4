/*
 * Forwards a debounced click to LoginActivityNew.onClickLoginOther, passing the clicked view along
 * so that method receives which view was tapped.
 */
package com.xp.im.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginNewOtherClickListener extends DebouncingOnClickListener {
  final LoginActivityNew_ViewBinding binding;
  final LoginActivityNew activity;

  LoginNewOtherClickListener(LoginActivityNew_ViewBinding binding, LoginActivityNew activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickLoginOther(view);
  }
}
