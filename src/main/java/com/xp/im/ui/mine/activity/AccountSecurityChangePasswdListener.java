/*
 * Forwards a debounced click from a view wired by AccountSecurityActivity_ViewBinding to
 * AccountSecurityActivity.onClickChangePasswd; the DebouncingOnClickListener base drops rapid
 * repeat taps before doClick runs.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSecurityChangePasswdListener extends DebouncingOnClickListener {
  final AccountSecurityActivity_ViewBinding binding;
  final AccountSecurityActivity activity;

  AccountSecurityChangePasswdListener(AccountSecurityActivity_ViewBinding binding,
      AccountSecurityActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickChangePasswd();
  }
}
