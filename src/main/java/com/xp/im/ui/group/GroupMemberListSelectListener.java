/*
 * Handles taps on a member in the member list. The activity's type decides what happens: the
 * member is passed to confirmSetManager, setManager, confirmSetOutDeath or confirmSetPayForMember,
 * or a mention event is posted, or a detail page opens.
 */
package com.xp.im.ui.group;

import android.text.TextUtils;

import com.xp.im.model.db.FriendDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.friend.FriendDetailActivity;
import com.xp.im.ui.group.member.JidMemberAdapter;
import com.xp.im.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

class GroupMemberListSelectListener implements JidMemberAdapter.ItemClickListener {
    final GroupMemberListActivity activity;

    GroupMemberListSelectListener(GroupMemberListActivity target) {
        this.activity = target;
    }

    public void onItemClick(String p0, String p1) {
        // A fast repeat tap or an empty member jid is ignored before any branch runs.
        if (CommonUtils.isFastClick() || TextUtils.isEmpty(p0)) {
            return;
        }

        // The type checks come first, so atMode only takes effect when the type matches none of
        // the four strings.
        if ("type_select_manager".equals(activity.type)) {
            activity.confirmSetManager(p0, p1);
        } else if ("type_group_transfer".equals(activity.type)) {
            // The transfer type calls setManager directly, with no confirmation step in this
            // handler.
            activity.setManager(p0, p1);
        } else if ("type_group_thunder_set_out_death".equals(activity.type)) {
            activity.confirmSetOutDeath(p0, p1);
        } else if ("type_thunder_many_set_pay_for_member".equals(activity.type)) {
            activity.confirmSetPayForMember(p0, p1);
        } else if (activity.atMode) {
            // In at mode the handler posts code 141 with the second argument and the formatted
            // jid, then closes the list.
            EventBus.getDefault().post(new EventCommon(141, p1, CommonUtils.formatJid(p0)));
            activity.finish();
        } else {
            String loginId = activity.getLoginJid();
            // Friends open the friend page, other members the group member page
            if (DataSupport.where("loginJid = ? and jid = ?", loginId, p0).count(FriendDb.class) > 0) {
                FriendDetailActivity.start(activity, p0);
            } else {
                GroupMemberDetailActivity.start(activity, activity.groupId, p0);
            }
        }
    }
}
