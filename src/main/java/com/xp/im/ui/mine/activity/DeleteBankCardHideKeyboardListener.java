/*
 * Hides the activity's mVirtualKeyboardView by setting it GONE, so it also gives up its layout
 * space, whenever the attached view is clicked.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

class DeleteBankCardHideKeyboardListener implements View.OnClickListener {
  final DeleteBankCardActivity activity;

  DeleteBankCardHideKeyboardListener(DeleteBankCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.mVirtualKeyboardView.setVisibility(View.GONE);
  }
}
