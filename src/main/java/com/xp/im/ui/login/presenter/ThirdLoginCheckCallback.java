/*
 * Handles the reply to checkThirdLogin2 according to its code. Code 0 decrypts the bean's username
 * and password in place, as the mobile-code callbacks do, and passes the bean to
 * onLoginBeanReceived. Code 10033 returns the two strings given to checkThirdLogin2 through
 * onAccountLoginFailed. Any other code shows the server message as a toast.
 */
package com.xp.im.ui.login.presenter;

import com.xp.im.AppConstants;
import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.LoginBean;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.RsaUtils;
import com.xp.im.utils.ToastUtils;

import rx.functions.Action1;

class ThirdLoginCheckCallback implements Action1 {
    final LoginPresenter presenter;
    /**
     * Hold the two strings passed to checkThirdLogin2, in order; they are used only in the 10033
     * branch.
     */
    final String account;
    final String password;

    ThirdLoginCheckCallback(LoginPresenter presenter, String account, String password) {
        this.presenter = presenter;
        this.account = account;
        this.password = password;
    }

    @Override
    public void call(Object response) {
        onThirdLoginCheckResponse((BaseResponse<LoginBean>) response);
    }

    public void onThirdLoginCheckResponse(BaseResponse<LoginBean> response) {
        if (response.getCode() == 0) {
            try {
                LoginBean bean = response.getData();
                String username = RsaUtils.decryptByPublicKey(bean.getUsername(),
                        AppConstants.RSA_PUBLIC_KEY);
                // This local password shadows the field, so the 10033 branch still sees the
                // original second string.
                String password = RsaUtils.decryptByPublicKey(bean.getPassword(),
                        AppConstants.RSA_PUBLIC_KEY);
                bean.setUsername(username);
                bean.setPassword(password);
                presenter.loginView.onLoginBeanReceived(bean);
                LogUtils.logDebug("LoginPresenter u: " + username);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError("LoginPresenter mobileCodeLogin RSA 解密出错：" + e.toString());
                ToastUtils.showError(presenter.context, "error: " + e.toString());
            }
        } else if (10033 == response.getCode()) {
            presenter.loginView.onAccountLoginFailed(account, password);
        } else {
            // Concatenating with an empty string turns a null message into the text "null" rather
            // than passing null to the toast.
            ToastUtils.show(presenter.context, "" + response.getMsg());
        }
    }
}
