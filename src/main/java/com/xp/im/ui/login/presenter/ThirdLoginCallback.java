package com.xp.im.ui.login.presenter;

import com.xp.im.model.bean.ThirdLoginBean;

import rx.functions.Action1;

/**
 * Hands the third-party login result to the login view.
 */
class ThirdLoginCallback implements Action1<ThirdLoginBean> {
    final LoginPresenter presenter;

    ThirdLoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ThirdLoginBean bean) {
        presenter.loginView.onThirdLoginSuccess(bean);
    }
}
