/*
 * Follows the same path as RongTokenRefreshSubscriber: the response's token string goes to
 * mainView.showBindError, and the response must not be null.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.RongTokenBean;

import rx.functions.Action1;

class RongTokenSubscriber implements Action1<RongTokenBean> {

    final MainPresenterImpl presenter;

    RongTokenSubscriber(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(RongTokenBean response) {
        saveRongToken(response);
    }

    public void saveRongToken(RongTokenBean response) {
        presenter.mainView.showBindError(response.getToken());
    }
}
