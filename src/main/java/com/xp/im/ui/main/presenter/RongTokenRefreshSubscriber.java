package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.RongTokenBean;

import reactive.functions.ResponseCallback;

class RongTokenRefreshSubscriber implements ResponseCallback<RongTokenBean> {

    final MainPresenterImpl presenter;

    RongTokenRefreshSubscriber(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(RongTokenBean response) {
        refreshRongToken(response);
    }

    public void refreshRongToken(RongTokenBean response) {
        // Same handling as the initial load: the refreshed token goes to the same main view
        // callback.
        presenter.mainView.onRongTokenLoaded(response.getToken());
    }
}
