/*
 * Click handler that shows the transfer screen's on-screen number keypad by making it VISIBLE.
 */
package com.xp.im.ui.main.activity;

import android.view.View;

class TransferShowKeyboardClickListener implements View.OnClickListener {
  final TransferActivity activity;

  TransferShowKeyboardClickListener(TransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.mVirtualKeyboardView.setVisibility(View.VISIBLE);
  }
}
