/*
 * Takes the joined-groups result fetched by MainPresenterImpl.loadJoinedGroups and gives it to the
 * presenter's model to save. A SaveGroupsSubscriber tied to this callback refreshes the main view
 * once the save finishes.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.AllGroupBean;

import rx.functions.Action1;

class JoinedGroupsCallback implements Action1<AllGroupBean> {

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
