/*
 * An RxJava Action1 callback that casts the reply to GroupTotalNumBean and passes its room user
 * total to the presenter's groupInfoView through showWarning, so that presenter must hold a
 * ToastView.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.GroupTotalNumBean;

import rx.functions.Action1;

class GroupTotalCallback implements Action1 {
    final ChatPresenter presenter;

    GroupTotalCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object value) {
        handleGroupTotal((GroupTotalNumBean) value);
    }

    public void handleGroupTotal(GroupTotalNumBean numBean) {
        presenter.groupInfoView.showWarning(numBean.getRoomUserTotle());
    }
}
