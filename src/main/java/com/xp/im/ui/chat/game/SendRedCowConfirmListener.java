/*
 * Passes a dialog confirmation in SendRedCowActivity to redEnvelopeDialog.confirm, doing nothing
 * when that field is null.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;

class SendRedCowConfirmListener implements DialogInterface.OnClickListener {
  final SendRedCowActivity activity;

  SendRedCowConfirmListener(SendRedCowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (activity.redEnvelopeDialog != null) {
      activity.redEnvelopeDialog.confirm();
    }
  }
}
