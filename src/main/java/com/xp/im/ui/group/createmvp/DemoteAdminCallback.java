/*
 * Success handler for a demote request. It broadcasts the member's new role, writes that same role
 * into the local member store through the presenter's model, then tells the delete view to refresh
 * if one is attached.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.event.EventCommon;

import org.greenrobot.eventbus.EventBus;

/** 降级管理员回调 */
 class DemoteAdminCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;
    final String memberId, groupId;

     DemoteAdminCallback(GroupPresenterImpl presenter, String memberId, String groupId) {
        this.presenter = presenter;
        this.memberId = memberId;
        this.groupId = groupId;
    }

    @Override
    public void call(Object response) {
        onDemoteResponse((BaseResponse) response);
    }

    public void onDemoteResponse(BaseResponse response) {
        // The event and the store update below both use the role string "0", so listeners and the
        // local copy end up with the same value.
        EventBus.getDefault().post(new EventCommon(132,
                memberId, "0"));
        presenter.model.changeGroupMemberRole(groupId, memberId, "0");
        // deleteView may be null when no such screen is attached, so it is checked before use.
        if (presenter.deleteView != null) {
            presenter.deleteView.onMemberDeleted();
        }
    }
}
