/*
 * Android Handler that keeps a PackReceiveRecordActivity.ScrollTouchListener as its dataSource and
 * handles posted messages in handleMessage, after the base class, by switching on msg.what.
 */
package com.xp.im.ui.chat.activity;

import android.os.Handler;
import android.os.Message;

class PackRecordHandler extends Handler {
  final PackReceiveRecordActivity.ScrollTouchListener dataSource;

  PackRecordHandler(PackReceiveRecordActivity.ScrollTouchListener dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 0:

        break;

      default:
        break;
    }
  }
}
