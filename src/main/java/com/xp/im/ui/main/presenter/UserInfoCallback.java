/*
 * Saves the user info fetched by MainPresenterImpl.loadUserInfo through the presenter's model. No
 * view is notified.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.MineUserInfoBean;

import rx.functions.Action1;

class UserInfoCallback implements Action1<MineUserInfoBean> {

    @Override
    public void call(MineUserInfoBean user) {
        onUserInfo(user);
    }

    final MainPresenterImpl presenter;

    UserInfoCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onUserInfo(MineUserInfoBean userInfo) {
        presenter.model.saveUserInfo(userInfo);
    }
}
