/*
 * Handles the registration-check reply. An existing user is passed to the presenter's check view;
 * otherwise a not-registered toast is shown.
 */
package com.xp.im.ui.friend.searchmvp;

import com.xp.im.R;
import com.xp.im.model.bean.CheckUserRegisterBean;
import com.xp.im.utils.ToastUtils;

import rx.functions.Action1;

class UserRegisterCallback implements Action1 {
    final SearchPresenterImpl presenter;
    final String username;

    UserRegisterCallback(SearchPresenterImpl presenter, String username) {
        this.presenter = presenter;
        // The username is captured at request time, because the reply bean is only asked whether
        // the user exists.
        this.username = username;
    }

    @Override
    public void call(Object result) {
        onRegisterChecked((CheckUserRegisterBean) result);
    }

    public void onRegisterChecked(CheckUserRegisterBean model) {
        if (model.isExists()){
            presenter.userCheckView.onUserExists(username);
        }else {
            ToastUtils.show(presenter.context, R.string.add_friend_user_not_register);
        }
    }
}
