/*
 * Collects a six-digit pay password from a twelve-cell keypad into the activity's inputPasswd
 * list, mirrors each digit into passTextViews, and passes the joined digits to verifyOldPasswd
 * once six are in.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;

class PasswordKeypadItemClickListener implements AdapterView.OnItemClickListener {
  final DeleteBankCardActivity activity;

  PasswordKeypadItemClickListener(DeleteBankCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Input is capped at six digits, so a tap arriving while the list is already full changes
    // nothing.
    if (activity.inputPasswd.size() == 6) return;
    // Cell map: positions 0 to 8 add digits 1 to 9, 10 adds 0, 11 removes the last digit, and 9
    // does nothing.
    if (0 <= position && position < 9) {
      activity.inputPasswd.add(String.valueOf(position + 1));
    } else if (10 == position) {
      activity.inputPasswd.add(String.valueOf(0));
    } else if (11 == position) {
      if (activity.inputPasswd.size() > 0) {
        activity.inputPasswd.remove(activity.inputPasswd.size() - 1);
      }
    }
    int size = activity.inputPasswd.size();
    // Boxes past the current length are blanked, so a deletion also clears its box.
    for (int i = 0; i < 6; i++) {
      if (i < size) {
        activity.passTextViews.get(i).setText(activity.inputPasswd.get(i));
      } else {
        activity.passTextViews.get(i).setText("");
      }
    }
    // Example: taps at 0, 1, 2, 10, 4, 5 give "123056", which is sent for checking; the list and
    // all six boxes are then cleared for the next try.
    if (activity.inputPasswd.size() == 6) {
      activity.verifyOldPasswd(
          activity.inputPasswd.get(0) +
              activity.inputPasswd.get(1) +
              activity.inputPasswd.get(2) +
              activity.inputPasswd.get(3) +
              activity.inputPasswd.get(4) +
              activity.inputPasswd.get(5));
      activity.inputPasswd.clear();
      for (int i = 0; i < 6; i++) {
        activity.passTextViews.get(i).setText("");
      }
    }
  }
}
