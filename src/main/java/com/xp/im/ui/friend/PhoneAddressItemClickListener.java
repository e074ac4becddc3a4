/*
 * Handles clicks on a row in the phone contacts list and opens the contact's profile. Rows that
 * are not enabled do nothing. Friends open FriendDetailActivity. Everyone else opens
 * GroupMemberDetailActivity with an empty first argument.
 */
package com.xp.im.ui.friend;

import android.view.View;

import com.xp.im.AppConstants;
import com.xp.im.model.bean.PhoneAddressBean;
import com.xp.im.ui.group.GroupMemberDetailActivity;
import com.xp.im.utils.CommonUtils;

class PhoneAddressItemClickListener implements View.OnClickListener {
    final PhoneAddressActivity.LocalContactAdapter activity;
    final boolean isEnabled;
    final boolean isFriend;
    final PhoneAddressBean bean;

    PhoneAddressItemClickListener(PhoneAddressActivity.LocalContactAdapter localContactAdapter, boolean z, boolean z2, PhoneAddressBean phoneAddressBean) {
        this.activity = localContactAdapter;
        this.isEnabled = z;
        this.isFriend = z2;
        this.bean = phoneAddressBean;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isFastClick()) {
            return;
        }
        if (this.isEnabled) {
            if (this.isFriend && bean != null) {
                // The JID is built as username@IM_HOST, the same form used when sending friend
                // requests from this list.
                FriendDetailActivity.start(activity.activity, bean.getUsername() + "@" + AppConstants.IM_HOST);
            } else {
                GroupMemberDetailActivity.start(activity.activity, "", bean.getUsername() + "@" + AppConstants.IM_HOST);
            }
        }
    }
}
