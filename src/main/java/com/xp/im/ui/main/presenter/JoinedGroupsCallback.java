package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.AllGroupBean;

import e.d.c_2;

class JoinedGroupsCallback implements c_2<AllGroupBean> {

    @Override
    public void call(AllGroupBean response) {
        onGroupsLoaded(response);
    }

    final MainPresenterImpl presenter;

    JoinedGroupsCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onGroupsLoaded(AllGroupBean allGroupBean) {
        presenter.model.saveAllGroups(allGroupBean, new SaveGroupsSubscriber(this));
    }
}
