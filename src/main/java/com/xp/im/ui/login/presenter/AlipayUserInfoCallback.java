/*
 * Rx callback that passes the returned AlipayLoginUserInfoBean to onAlipayLoginSuccess, together
 * with the account string that fetchAlipayUserInfo captured when the request was made.
 */
package com.xp.im.ui.login.presenter;

import com.xp.im.model.bean.AlipayLoginUserInfoBean;

import rx.functions.Action1;

class AlipayUserInfoCallback implements Action1 {
    final LoginPresenter presenter;
    final String account;

    AlipayUserInfoCallback(LoginPresenter presenter, String account) {
        this.presenter = presenter;
        this.account = account;
    }

    @Override
    public void call(Object response) {
        onAlipayUserInfo((AlipayLoginUserInfoBean) response);
    }

    public void onAlipayUserInfo(AlipayLoginUserInfoBean bean) {
        presenter.loginView.onAlipayLoginSuccess(account, bean);
    }
}
