/*
 * Maps taps on the custom number keypad onto the remark string and writes it into the amount
 * field, whose text watcher then checks and normalises it.
 */
package com.xp.im.ui.main.activity;

import android.view.View;
import android.widget.AdapterView;

class TransferKeypadItemClickListener implements AdapterView.OnItemClickListener {
  final TransferActivity activity;

  TransferKeypadItemClickListener(TransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Positions 0 to 8 append the digits 1 to 9 (position 4 appends "5"); 9 appends a dot, 10
    // appends zero, and 11 deletes the last character when there is one.
    if (0 <= position && position < 9) {
      activity.remark = activity.remark + (position + 1);
    } else if (9 == position) {
      activity.remark = activity.remark + ".";
    } else if (10 == position) {
      activity.remark = activity.remark + "0";
    } else if (11 == position && activity.remark.length() > 0) {
      activity.remark = activity.remark.substring(0, (activity.remark.length() - 1));
    }
    // Setting the text runs the amount watcher, which may shorten or clear the value and writes
    // the result back into remark.
    activity.mEtInput.setText(activity.remark);
  }
}
