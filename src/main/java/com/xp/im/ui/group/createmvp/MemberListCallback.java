/*
 * Hands a loaded member list straight to the presenter's members view for display. If no view is
 * attached, the list is dropped.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.model.bean.GroupMembersBean;

import java.util.List;

/** 加载列表并刷新 */
 class MemberListCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;

     MemberListCallback(GroupPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object members) {
        // Unchecked cast: the emitted Object is assumed to be a List of GroupMembersBean.
        onMembersLoaded((List<GroupMembersBean>) members);
    }

    public void onMembersLoaded(List<GroupMembersBean> members) {
        if (presenter.membersView != null) {
            presenter.membersView.showMembers(members);
        }
    }
}
