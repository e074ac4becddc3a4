/*
 * Turns taps on the grid into AddBankActivity.passwordDigits and mirrors them in the six
 * passwordViews cells. Both lists are shared with the activity and read from it on every tap.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Six-digit pay password keypad. Grid positions 0-8 enter 1-9, position 10 enters 0, position 11
 * deletes the last digit, and position 9 does nothing. The sixth digit submits the password for
 * checking and clears the input.
 */
class KeyboardItemClickListener implements AdapterView.OnItemClickListener {
    final AddBankActivity activity;

    KeyboardItemClickListener(AddBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a full list. The submit step below empties the list in the same call, so
        // a tap after a submit starts a new entry.
        if (activity.passwordDigits.size() == 6) return;
        if (0 <= position && position < 9) {
            // Position 0 enters "1" and position 8 enters "9".
            activity.passwordDigits.add(String.valueOf(position + 1));
        } else if (10 == position) {
            activity.passwordDigits.add(String.valueOf(0));
        } else if (11 == position && activity.passwordDigits.size() > 0) {
            activity.passwordDigits.remove(activity.passwordDigits.size() - 1);
        }
        int size = activity.passwordDigits.size();
        // Redraws all six cells. With three digits, cells 0-2 show them and cells 3-5 are blank.
        for (int i = 0; i < 6; i++) {
            activity.passwordViews.get(i).setText(i < size ? activity.passwordDigits.get(i) : "");
        }
        if (size == 6) {
            StringBuilder passwd = new StringBuilder();
            for (String digit : activity.passwordDigits) {
                passwd.append(digit);
            }
            // Digits are joined in tap order, so positions 0,1,2,10,10,3 give "123004". The list
            // is cleared whatever the check returns, so a retry needs six new taps.
            activity.verifyPayPasswd(passwd.toString());
            activity.passwordDigits.clear();
            for (int i = 0; i < 6; i++) {
                activity.passwordViews.get(i).setText("");
            }
        }
    }
}
