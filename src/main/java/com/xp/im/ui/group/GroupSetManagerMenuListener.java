/*
 * Builds the list of members who may be made manager and opens the member list in select-manager
 * mode with those jids. True is returned for every item id.
 */
package com.xp.im.ui.group;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.model.bean.GroupMemberManageBean;

import java.util.ArrayList;

class GroupSetManagerMenuListener implements Toolbar.OnMenuItemClickListener {
    final GroupSetManagerActivity activity;

    GroupSetManagerMenuListener(GroupSetManagerActivity target) {
        this.activity = target;
    }

    public boolean onMenuItemClick(MenuItem p0) {
        if (R.id.menu_group_set_manager == p0.getItemId()) {
            ArrayList<String> candidates = new ArrayList<String>();
            for (GroupMemberManageBean member : activity.members) {
                // A member is skipped when its role is "10" or "20", its pardon flag is "1", or it
                // is the logged-in user. Every other member becomes a candidate, and the list
                // opens even when no candidate remains.
                if (!"10".equals(member.getRole()) && !"20".equals(member.getRole()) && !"1".equals(member.getPardon()) && !activity.getLoginJid().equals(member.getJid())) {
                    candidates.add(member.getJid());
                }
            }
            GroupMemberListActivity.start(activity, activity.groupId, "", candidates, "type_select_manager");
        }
        return true;
    }
}
