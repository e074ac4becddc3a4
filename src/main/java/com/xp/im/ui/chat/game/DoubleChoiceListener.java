/*
 * Applies a pick from SendRedCowActivity's single-choice dialog by showing the chosen label,
 * setting doubleType and re-evaluating the send button.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;

class DoubleChoiceListener implements DialogInterface.OnClickListener {
  final SendRedCowActivity activity;
  final String[] options;

  DoubleChoiceListener(SendRedCowActivity activity, String[] singleChoiceItems) {
    this.activity = activity;
    options = singleChoiceItems;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.mTvDouble.setText(options[which]);
    // Position 0 gives doubleType "2"; every other position gives "1".
    if (which == 0) {
      activity.doubleType = "2";
    } else {
      activity.doubleType = "1";
    }
    activity.updateSendButton();
  }
}
