/*
 * Finishes SendRedCowActivity when its close view is tapped, without going through the send flow.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

class SendRedCowCloseListener implements View.OnClickListener {
  final SendRedCowActivity activity;

  SendRedCowCloseListener(SendRedCowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
