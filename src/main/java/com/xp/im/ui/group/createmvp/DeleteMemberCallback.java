/*
 * Runs after the server answers a member-deletion request. It notifies the role view, if one
 * exists, and then reloads the group detail so the member list reflects the removal.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.base.BaseResponse;
import com.xp.im.utils.CommonUtils;

class DeleteMemberCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;
    final String groupId;

    DeleteMemberCallback(GroupPresenterImpl groupPresenterImpl, String str) {
        this.presenter = groupPresenterImpl;
        this.groupId = str;
    }

    @Override
    public void call(Object t) {
        onDeleted((BaseResponse) t);
    }

    public void onDeleted(BaseResponse result) {
        if (this.presenter.roleView != null) {
            this.presenter.roleView.onRoleSetToManager();
        }
        // The group id stored here is the one deleteMembers received, so CommonUtils.getJidName is
        // applied again before the reload.
        this.presenter.loadGroupDetail(CommonUtils.getJidName(this.groupId));
    }
}
