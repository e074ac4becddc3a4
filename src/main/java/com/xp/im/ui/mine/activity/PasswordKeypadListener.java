/*
 * Turns taps on a keypad grid into a six-digit pay password for TixianActivity. Typed digits are
 * mirrored into the six password views, and the withdrawal is submitted once all six are entered.
 * The digit buffer and views live in the activity.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PasswordKeypadListener implements AdapterView.OnItemClickListener {
    final TixianActivity activity;

    PasswordKeypadListener(TixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.digitBuffer.size() != 6) {
            // Cells 0 to 8 enter the digits 1 to 9, cell 10 enters 0 and cell 11 deletes the last
            // digit. Cell 9 adds nothing. For example, tapping 0, 10 and 4 gives "1", "0", "5".
            if (position >= 0 && position < 9) {
                activity.digitBuffer.add(String.valueOf(position + 1));
            } else if (10 == position) {
                activity.digitBuffer.add(String.valueOf(0));
            } else if (11 == position && activity.digitBuffer.size() > 0) {
                activity.digitBuffer.remove(activity.digitBuffer.size() - 1);
            }
            int k = activity.digitBuffer.size();

            // All six boxes are redrawn on each tap, so a deletion also blanks the box it vacated.
            for (int i = 0; i < 6; ++i) {
                if (i < k) {
                    ((TextView) activity.passwordViews.get(i)).setText((CharSequence) activity.digitBuffer.get(i));
                } else {
                    ((TextView) activity.passwordViews.get(i)).setText("");
                }
            }
            if (activity.digitBuffer.size() == 6) {
                activity.submitWithdraw((String) activity.digitBuffer.get(0) + (String) activity.digitBuffer.get(1) +
                        (String) activity.digitBuffer.get(2) + (String) activity.digitBuffer.get(3) +
                        (String) activity.digitBuffer.get(4) + (String) activity.digitBuffer.get(5));

                // Clearing the buffer and the boxes after submitting leaves the keypad ready for a
                // fresh six-digit entry.
                activity.digitBuffer.clear();

                for (int j = 0; j < 6; ++j) {
                    ((TextView) activity.passwordViews.get(j)).setText("");
                }
            }
        }

    }
}
