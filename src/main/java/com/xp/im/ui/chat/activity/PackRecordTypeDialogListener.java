/*
 * Handles a pick in the record-type dialog. It toasts the chosen menu label, then resets paging
 * and reloads the list from page 1 in either receive or send mode.
 */
package com.xp.im.ui.chat.activity;

import android.content.DialogInterface;

class PackRecordTypeDialogListener implements DialogInterface.OnClickListener {
  final PackReceiveRecordActivity activity;

  PackRecordTypeDialogListener(PackReceiveRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.showToast(activity.menuItems[which]);
    // Index 0 selects receive mode and loads through presenter.fetchPage. Any other index selects
    // send mode and loads through presenter.removeItem.
    if (which == 0) {
      activity.receiveRecords.clear();
      activity.pageNum = 1;
      activity.loading = true;
      activity.receiveMode = true;
      activity.receiveAdapter = null;
      activity.presenter.fetchPage(activity.getLoginAccount(), activity.pageNum);
      // Scrolls back to the top so the reloaded first page is shown from its start.
      activity.mScrollView.smoothScrollTo(0, 0);
    } else {
      activity.sendRecords.clear();
      activity.pageNum = 1;
      activity.loading = true;
      activity.receiveMode = false;
      activity.sendAdapter = null;
      activity.presenter.removeItem(activity.getLoginAccount(), activity.pageNum);
      activity.mScrollView.smoothScrollTo(0, 0);
    }
  }
}
