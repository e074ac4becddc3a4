/*
 * Click handler that dismisses the dialog it was built with; the transfer activity reference is
 * stored but not used by onClick.
 */
package com.xp.im.ui.main.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
  final TransferActivity activity;

  final Dialog dialog;

  DismissDialogClickListener(TransferActivity activity,
      Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
