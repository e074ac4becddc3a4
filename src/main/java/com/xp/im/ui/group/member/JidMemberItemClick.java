/*
 * Row tap for the jid-based member list that passes the jid and the member's remark to the
 * adapter's item listener.
 */
package com.xp.im.ui.group.member;

import android.text.TextUtils;
import android.view.View;

import com.xp.im.AppConstants;
import com.xp.im.model.db.GroupMemberDb;

class JidMemberItemClick implements View.OnClickListener {
    final JidMemberInfoSubscriber subscriber;
    final GroupMemberDb db;

    JidMemberItemClick(JidMemberInfoSubscriber memberInfoSubscriber, GroupMemberDb groupMemberDb) {
        this.subscriber = memberInfoSubscriber;
        this.db = groupMemberDb;
    }

    @Override
    public void onClick(View view) {
        // Taps go through when the search key is empty, when it equals AppConstants.OPTION_0, or
        // when editing is allowed. In every other case they are ignored.
        if (TextUtils.isEmpty(this.subscriber.adapter.searchKey) || AppConstants.OPTION_0.equals(this.subscriber.adapter.searchKey) ||
                this.subscriber.adapter.allowEdit) {
            this.subscriber.adapter.itemListener.onItemClick(this.subscriber.jid, this.db.getRemark());
        }
    }
}
