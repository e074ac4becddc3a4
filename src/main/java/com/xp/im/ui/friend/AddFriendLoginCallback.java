/*
 * An Rx callback that takes the LoginBean from a user lookup and passes its username to
 * AddFriendActivity.onUserExists.
 */
package com.xp.im.ui.friend;

import com.xp.im.model.bean.LoginBean;

class AddFriendLoginCallback implements rx.functions.Action1 {
    final AddFriendActivity activity;

    AddFriendLoginCallback(AddFriendActivity addFriendActivity) {
        this.activity = addFriendActivity;
    }

    @Override
    public void call(Object obj) {
        // The emitted Object is cast to LoginBean, so any other type throws here.
        searchUser((LoginBean) obj);
    }

    public void searchUser(LoginBean loginBean) {
        activity.onUserExists(loginBean.getUsername());
    }
}
