/*
 * Forwards a debounced click on its bound view to ResetPasswdActivity.onClickEnsure; ButterKnife's
 * base class ignores further clicks until this one has been handled.
 */
package com.xp.im.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswdEnsureClickListener extends DebouncingOnClickListener {
  final ResetPasswdActivity_ViewBinding binding;
  final ResetPasswdActivity activity;

  ResetPasswdEnsureClickListener(ResetPasswdActivity_ViewBinding binding,
      ResetPasswdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickEnsure();
  }
}
