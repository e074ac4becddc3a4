/*
 * Treats a click on the attached view as the back key by calling the activity's onBackPressed.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

class MyWalletBackClickListener implements View.OnClickListener {
  final MyWalletActivity activity;

  MyWalletBackClickListener(MyWalletActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
