/*
 * Applies a pick from GameThunderSettingActivity's refund dialog. It shows the label and maps
 * positions 0, 1 and 2 to unusedText "1", "0.5" and "0", the values GroupDetailCallback reads.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;

class RefundChoiceListener implements DialogInterface.OnClickListener {
  final GameThunderSettingActivity activity;
  final String[] options;

  RefundChoiceListener(GameThunderSettingActivity activity, String[] singleChoiceItems) {
    this.activity = activity;
    options = singleChoiceItems;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.mTvBackMoney.setText(options[which]);
    if (which == 0) {
      activity.unusedText = "1";
    } else if (1 == which) {
      activity.unusedText = "0.5";
    } else if ( 2 == which) {
      activity.unusedText = "0";
    }
  }
}
