/*
 * Completes findUsernameByMobile2. The server answers with a LoginBean for the mobile, and this
 * callback writes in the password the caller passed, which was kept locally and not sent with the
 * request, before handing the bean to onLoginBeanReceived.
 */
package com.xp.im.ui.login.presenter;

import com.xp.im.model.bean.LoginBean;

import rx.functions.Action1;

class FindUsernameCallback implements Action1 {
    final LoginPresenter presenter;
    final String password;

    FindUsernameCallback(LoginPresenter presenter, String password) {
        this.presenter = presenter;
        this.password = password;
    }

    @Override
    public void call(Object response) {
        onFindUsernameResponse((LoginBean) response);
    }

    public void onFindUsernameResponse(LoginBean bean) {
        bean.setPassword(password);
        presenter.loginView.onLoginBeanReceived(bean);
    }
}
