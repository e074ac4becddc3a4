/*
 * Handles the result of a join-verification request made from the group detail screen. Whatever
 * the response contains, it tells the presenter's detail view that the group was joined, so the
 * presenter must have been built with a GroupDetailView.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.base.BaseResponse;

class AddVerifyCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;

    AddVerifyCallback(GroupPresenterImpl groupPresenterImpl) {
        this.presenter = groupPresenterImpl;
    }

    @Override
    public void call(Object t) {
        onAdded((BaseResponse) t);
    }

    public void onAdded(BaseResponse result) {
        this.presenter.detailView.onGroupJoined();
    }
}
