/*
 * Handles a finished exit request. The presenter's model drops the group locally, two events are
 * posted, and the members view is told the exit is done if one is attached.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.event.EventCommon;

import org.greenrobot.eventbus.EventBus;

/** 退出群 */
 class ExitGroupCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;
    final String groupId;

     ExitGroupCallback(GroupPresenterImpl presenter, String groupId) {
        this.presenter = presenter;
        this.groupId = groupId;
    }

    @Override
    public void call(Object response) {
        onExitResponse((BaseResponse) response);
    }

    public void onExitResponse(BaseResponse response) {
        // Local state is changed before the events go out, so subscribers already see the group
        // removed.
        presenter.model.exitGroup(groupId);
        EventBus.getDefault().post(new EventCommon(125));
        EventBus.getDefault().post(new EventCommon(120));
        if (presenter.membersView != null) {
            presenter.membersView.onExited();
        }
    }
}
