/*
 * Completes an ownership transfer. It posts a role event for the member and then a second event,
 * records role "10" for that member in the local store, notifies the role view if one is attached,
 * and shows a success toast.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.R;
import com.xp.im.base.BaseResponse;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/** 转让群主回调 */
 class TransferOwnerCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;
    final String memberId, groupId;

     TransferOwnerCallback(GroupPresenterImpl presenter, String memberId, String groupId) {
        this.presenter = presenter;
        this.memberId = memberId;
        this.groupId = groupId;
    }

    @Override
    public void call(Object response) {
        onTransferResponse((BaseResponse) response);
    }

    public void onTransferResponse(BaseResponse response) {
        // 更新新群主
        EventBus.getDefault().post(new EventCommon(132,
                memberId, "10"));
        // The role event above and the store update below both use "10", so listeners and local
        // data agree on the member's new role.
        EventBus.getDefault().post(new EventCommon(133));
        presenter.model.changeGroupMemberRole(groupId, memberId, "10");
        // roleView may be null when no role screen is attached. The toast below shows either way.
        if (presenter.roleView != null) {
            presenter.roleView.onRoleSetToManager();
        }
        // 提示成功
        ToastUtils.show(presenter.context, R.string.group_member_list_group_transfer_success);
    }
}
