/*
 * Saves the checked state of the new-message shock switch as the boolean preference
 * new_message_is_shock each time it changes; no other state is touched.
 */
package com.xp.im.ui.mine.activity;

import android.widget.CompoundButton;

import com.xp.im.utils.SharedPrefUtils;

class NewMessageShockListener implements CompoundButton.OnCheckedChangeListener {
    NewMessageShockListener(NewMessageRemindActivity activity) { this.activity = activity; }
    private final NewMessageRemindActivity activity;

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPrefUtils.putBoolean(activity, "new_message_is_shock", isChecked);
    }
}
