/*
 * Plain click listener that closes RedPackDetailActivity with finish. Unlike the debounced
 * listeners, it passes every click through.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

class RedPackDetailFinishListener implements View.OnClickListener {
  final RedPackDetailActivity activity;

  RedPackDetailFinishListener(RedPackDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
