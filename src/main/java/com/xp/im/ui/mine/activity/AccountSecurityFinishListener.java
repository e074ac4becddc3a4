/*
 * Closes AccountSecurityActivity by calling finish on any click of the attached view, with no
 * debouncing.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

class AccountSecurityFinishListener implements View.OnClickListener {
  final AccountSecurityActivity activity;

  AccountSecurityFinishListener(AccountSecurityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
