/*
 * RxJava callback that hands a received GroupDetailBean unchanged to the presenter's
 * huNanGameView.showGroupDetail.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.GroupDetailBean;

import rx.functions.Action1;

class GroupDetailAction implements Action1<GroupDetailBean> {
    final ChatPresenter presenter;

    GroupDetailAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GroupDetailBean data) {
        handleGroupDetail(data);
    }

    public void handleGroupDetail(GroupDetailBean data) {
        // The bean goes to huNanGameView regardless of which view started the request.
        presenter.huNanGameView.showGroupDetail(data);
    }
}
