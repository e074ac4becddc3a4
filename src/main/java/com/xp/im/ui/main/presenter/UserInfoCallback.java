package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.MineUserInfoBean;

import e.d.c_2;

class UserInfoCallback implements c_2<MineUserInfoBean> {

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
