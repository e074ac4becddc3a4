/*
 * Forwards the token from a RongTokenBean to the presenter's mainView through showBindError. A
 * null response throws at getToken, since nothing here checks for it.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.RongTokenBean;

import rx.functions.Action1;

class RongTokenRefreshSubscriber implements Action1<RongTokenBean> {

    final MainPresenterImpl presenter;

    RongTokenRefreshSubscriber(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(RongTokenBean response) {
        refreshRongToken(response);
    }

    public void refreshRongToken(RongTokenBean response) {
        presenter.mainView.showBindError(response.getToken());
    }
}
