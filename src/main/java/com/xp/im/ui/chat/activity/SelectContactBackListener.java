/*
 * Click listener that passes the tap to the activity's onBackPressed, so it takes the same path as
 * the system back key.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

class SelectContactBackListener implements View.OnClickListener {
  final SelectContactActivity activity;

  SelectContactBackListener(SelectContactActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
