/*
 * Forwards a debounced click on its bound view to BindPhoneActivity.onClickGetSMSCode;
 * ButterKnife's base class drops extra clicks made before the current one finishes.
 */
package com.xp.im.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneSmsClickListener extends DebouncingOnClickListener {
  final BindPhoneActivity_ViewBinding binding;
  final BindPhoneActivity activity;

  BindPhoneSmsClickListener(BindPhoneActivity_ViewBinding binding, BindPhoneActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickGetSMSCode();
  }
}
