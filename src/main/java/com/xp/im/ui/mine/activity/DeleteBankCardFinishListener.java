/*
 * Dialog button handler that closes DeleteBankCardActivity whichever button was pressed, since the
 * which argument is never read.
 */
package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;

class DeleteBankCardFinishListener implements DialogInterface.OnClickListener {
  final DeleteBankCardActivity activity;

  DeleteBankCardFinishListener(DeleteBankCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
