/*
 * The row button handler in the phone contacts list for a contact who already has an account. It
 * sends a friend request and marks the row as applied.
 */
package com.xp.im.ui.friend;

import android.view.View;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.model.bean.PhoneAddressBean;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.adapter.ViewHolder;

class InviteAddFriendListener implements View.OnClickListener {
    /**
     * Holds the list adapter. activity.activity reaches the hosting screen, which is used for the
     * toast and the strings.
     */
    final PhoneAddressActivity.LocalContactAdapter activity;
    final PhoneAddressBean bean;
    final ViewHolder holder;

    InviteAddFriendListener(PhoneAddressActivity.LocalContactAdapter localContactAdapter, PhoneAddressBean phoneAddressBean, ViewHolder viewHolder) {
        this.activity = localContactAdapter;
        this.bean = phoneAddressBean;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Fast repeat taps are ignored, so only one request is sent per burst.
        if (!CommonUtils.isFastClick()) {
            // The contact's username becomes the JID username@IM_HOST, which is added with an
            // empty name to the group "Friends".
            MainActivity.xxService.addRosterItem(bean.getUsername() + "@" + AppConstants.IM_HOST, "", "Friends");
            this.activity.activity.showToast(R.string.main_add_friend_send_apply);
            // The row switches to the tv_added label with the sent-request text and hides both
            // buttons.
            this.holder.setVisible(R.id.tv_added, true).setVisible(R.id.btn_add_friend, false).setVisible(R.id.btn_invited, false);
            this.holder.setText2(R.id.tv_added, this.activity.activity.getString(R.string.main_add_friend_send_apply));
        }
    }
}
