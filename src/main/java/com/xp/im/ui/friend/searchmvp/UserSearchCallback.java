/*
 * Receives a user search reply from the API layer and passes the list to the presenter's user
 * result view.
 */
package com.xp.im.ui.friend.searchmvp;

import com.xp.im.model.bean.SearchUserBean;

import java.util.List;

import rx.functions.Action1;

class UserSearchCallback implements Action1 {
    final SearchPresenterImpl presenter;

    UserSearchCallback(SearchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object result) {
        onUsersLoaded((List<SearchUserBean>) result);
    }

    public void onUsersLoaded(List<SearchUserBean> searchUserBeanList) {
        // userResultView is null unless the presenter was built with the UserResultView
        // constructor.
        presenter.userResultView.showUserResults(searchUserBeanList);
    }
}
