/*
 * Handles the response to loginByMobileCode. The LoginBean's username and password are decrypted
 * in place with RsaUtils and AppConstants.RSA_PUBLIC_KEY, then the bean goes to
 * loginView.onLoginBeanReceived.
 */
package com.xp.im.ui.login.presenter;

import com.xp.im.AppConstants;
import com.xp.im.model.bean.LoginBean;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.RsaUtils;
import com.xp.im.utils.ToastUtils;

import rx.functions.Action1;

class MobileCodeLoginCallback implements Action1 {
    final LoginPresenter presenter;

    MobileCodeLoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object response) {
        onMobileCodeLoginResponse((LoginBean) response);
    }

    public void onMobileCodeLoginResponse(LoginBean bean) {
        try {
            String username = RsaUtils.decryptByPublicKey(bean.getUsername(),
                    AppConstants.RSA_PUBLIC_KEY);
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
    }
}
