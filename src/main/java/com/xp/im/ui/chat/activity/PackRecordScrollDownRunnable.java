/*
 * Runnable that scrolls the activity's mScrollView to its very bottom with
 * fullScroll(View.FOCUS_DOWN) each time it runs.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

class PackRecordScrollDownRunnable implements Runnable {
  final PackReceiveRecordActivity activity;

  PackRecordScrollDownRunnable(PackReceiveRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.mScrollView.fullScroll(View.FOCUS_DOWN);
  }
}
