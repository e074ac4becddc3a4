package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.GroupTotalNumBean;

import e.d.c_2;

class GroupTotalCallback implements c_2 {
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
