/*
 * Keeps the show-detail switch in two places: the boolean preference new_message_is_show_detail
 * and the presenter. The presenter receives "1" when the switch is checked and "0" when it is not.
 */
package com.xp.im.ui.mine.activity;

import android.widget.CompoundButton;

import com.xp.im.utils.SharedPrefUtils;

class NewMessageShowDetailListener implements CompoundButton.OnCheckedChangeListener {
    NewMessageShowDetailListener(NewMessageRemindActivity activity) { this.activity = activity; }
    private final NewMessageRemindActivity activity;

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPrefUtils.putBoolean(activity, "new_message_is_show_detail", isChecked);
        activity.mPresenter.setMsgShowDetail(isChecked == true ? "1" : "0");
    }
}
