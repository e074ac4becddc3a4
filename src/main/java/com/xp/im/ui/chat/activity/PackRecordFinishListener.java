/*
 * Plain click listener that closes PackReceiveRecordActivity with finish. Unlike the debounced
 * listeners, it passes every click through.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

class PackRecordFinishListener implements View.OnClickListener {
  final PackReceiveRecordActivity activity;

  PackRecordFinishListener(PackReceiveRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
