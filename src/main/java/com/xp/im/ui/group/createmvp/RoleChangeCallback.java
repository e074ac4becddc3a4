/*
 * Applies the result of GroupPresenterImpl.setRole. It broadcasts event 132 with the member JID
 * and new role, updates the stored role in the local model, and then tells the role view.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.event.EventCommon;

class RoleChangeCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;
    final String memberJid;
    final String role;
    final String groupId;

    RoleChangeCallback(GroupPresenterImpl param1, String param2, String param3, String group) {
        this.presenter = param1;
        this.memberJid = param2;
        this.role = param3;
        this.groupId = group;
    }

    @Override
    public void call(Object t) {
        onRoleChanged((BaseResponse) t);
    }

    public void onRoleChanged(BaseResponse result) {
        // Without a role view nothing happens, not even the model update. The event post, model
        // write and view call occur together or not at all.
        if (this.presenter.roleView != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventCommon(132, this.memberJid, this.role));
            this.presenter.model.changeGroupMemberRole(this.groupId, this.memberJid, this.role);
            this.presenter.roleView.onRoleSetToMember();
        }
    }
}
