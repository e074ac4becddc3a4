/*
 * When a role update succeeds, forwards the group id, member id and role captured at construction
 * to the presenter's verify view. The response body is not read.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.base.BaseResponse;

/** 成员更新回调 */
 class GroupMemberUpdateCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;
    final String groupId, memberId, role;

     GroupMemberUpdateCallback(GroupPresenterImpl presenter, String groupId, String memberId, String role) {
        this.presenter = presenter;
        this.groupId = groupId;
        this.memberId = memberId;
        this.role = role;
    }

    @Override
    public void call(Object response) {
        onSetRoleResponse((BaseResponse) response);
    }

    public void onSetRoleResponse(BaseResponse response) {
        // verifyView is dereferenced with no null check, so it must be set before the response
        // arrives.
        presenter.verifyView.onVerifyAdded(groupId, memberId, role);
    }

}
