/*
 * Passes a dialog confirmation in SendRedCaiActivity on to redEnvelopeDialog.confirm; when that
 * field is null the tap does nothing.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;

class SendRedCaiConfirmListener implements DialogInterface.OnClickListener {
  final SendRedCaiActivity activity;

  SendRedCaiConfirmListener(SendRedCaiActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (activity.redEnvelopeDialog != null) {
      activity.redEnvelopeDialog.confirm();
    }
  }
}
