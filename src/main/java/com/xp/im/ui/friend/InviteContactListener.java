/*
 * The row button handler in the phone contacts list for a contact to invite. It passes the login
 * account, phone and name to the presenter's cancelRequest and then marks the row as invited.
 */
package com.xp.im.ui.friend;

import android.view.View;

import com.xp.im.R;
import com.xp.im.model.db.LocalContacts;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.adapter.ViewHolder;

class InviteContactListener implements View.OnClickListener {
    final PhoneAddressActivity.LocalContactAdapter activity;
    final LocalContacts contacts;
    final ViewHolder holder;

    InviteContactListener(PhoneAddressActivity.LocalContactAdapter localContactAdapter, LocalContacts localContacts, ViewHolder viewHolder) {
        this.activity = localContactAdapter;
        this.contacts = localContacts;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Fast repeat taps are skipped, so a burst of taps makes one presenter call.
        if (!CommonUtils.isFastClick()) {
            this.activity.activity.presenter.cancelRequest(this.activity.activity.getLoginAccount(), contacts.getPhone(), contacts.getName());
            // Hides the add and invite buttons and shows tv_added with the invited text.
            holder.setVisible(R.id.tv_added, true).setVisible(R.id.btn_add_friend, false).setVisible(R.id.btn_invited, false);
            this.holder.setText2(R.id.tv_added, this.activity.activity.getString(R.string.phone_invited_done));
        }
    }
}
