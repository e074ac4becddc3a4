/*
 * Routes the result of autoJoinGroup to the right screen. The view passed with the request decides
 * the branch, but the notification goes to the presenter's own view field of that type.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.base.BaseResponse;
import com.xp.im.base.BaseView;
import com.xp.im.ui.group.createmvp.GroupContract.GroupDetailView;
import com.xp.im.ui.group.createmvp.GroupContract.GroupJoinView;
import com.xp.im.ui.group.createmvp.GroupContract.VerifyListView;

class JoinResultCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;
    final BaseView view;
    final String groupId;

    JoinResultCallback(GroupPresenterImpl groupPresenterImpl, BaseView baseView, String str) {
        this.presenter = groupPresenterImpl;
        this.view = baseView;
        this.groupId = str;
    }

    @Override
    public void call(Object t) {
        onJoinResult((BaseResponse) t);
    }

    public void onJoinResult(BaseResponse result) {
        // The checks run in order, so a view that implements more than one interface is treated as
        // a GroupDetailView. Any other view type gets no notification.
        if (this.view instanceof GroupDetailView) {
            this.presenter.detailView.onGroupDetailLoaded(this.groupId);
        } else if (this.view instanceof VerifyListView) {
            this.presenter.verifyView.onSuccess(this.groupId);
        } else if (this.view instanceof GroupJoinView) {
            this.presenter.joinView.onJoined(this.groupId);
        }
    }
}
