/*
 * Click handler that hides the transfer screen's on-screen number keypad by setting it to GONE.
 */
package com.xp.im.ui.main.activity;

import android.view.View;

class TransferHideKeyboardClickListener implements View.OnClickListener {
  final TransferActivity activity;

  TransferHideKeyboardClickListener(TransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.mVirtualKeyboardView.setVisibility(View.GONE);
  }
}
