/*
 * Subscriber for a member-list result that reads nothing and does nothing with the list it
 * receives.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.model.bean.GroupMembersBean;

import java.util.List;

 class EmptyMemberListCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;

     EmptyMemberListCallback(GroupPresenterImpl presenter) {
        this.presenter = presenter;
    }


    @Override
    public void call(Object members) {
        // The cast to a typed List is unchecked at runtime. Because the list is never read, its
        // element type is never actually tested.
        onEmptyMembers((List<GroupMembersBean>) members);
    }

    public void onEmptyMembers(List<GroupMembersBean> members) {
        // 结果不做处理
    }
}
