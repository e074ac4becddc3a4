/*
 * Dialog button handler on the delete-card screen that opens PayPasswdActivity in "set_passwd"
 * mode; a tap that CommonUtils.isFastDoubleClick reports as a quick repeat is ignored.
 */
package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;

import com.xp.im.ui.main.activity.PayPasswdActivity;
import com.xp.im.utils.CommonUtils;

class DeleteBankCardSetPasswdListener implements DialogInterface.OnClickListener {
  final DeleteBankCardActivity activity;

  DeleteBankCardSetPasswdListener(DeleteBankCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (CommonUtils.isFastDoubleClick()) return;
    PayPasswdActivity.start(activity.mContext, "set_passwd");
  }
}
