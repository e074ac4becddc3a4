/*
 * Finishes SendRedCaiActivity when its close view is tapped, without going through the send flow.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

class SendRedCaiCloseListener implements View.OnClickListener {
  final SendRedCaiActivity activity;

  SendRedCaiCloseListener(SendRedCaiActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
