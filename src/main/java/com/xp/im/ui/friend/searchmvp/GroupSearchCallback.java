/*
 * Receives a group search reply from the API layer and passes the list to the presenter's group
 * result view.
 */
package com.xp.im.ui.friend.searchmvp;

import com.xp.im.model.bean.SearchGroupBean;

import java.util.List;

import rx.functions.Action1;

class GroupSearchCallback implements Action1 {
    final SearchPresenterImpl presenter;

    GroupSearchCallback(SearchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object result) {
        onGroupsLoaded((List<SearchGroupBean>) result);
    }

    public void onGroupsLoaded(List<SearchGroupBean> searchGroupBeanList) {
        // groupResultView is null unless the presenter was built with the GroupResultView
        // constructor.
        presenter.groupResultView.showGroupResults(searchGroupBeanList);
    }
}
