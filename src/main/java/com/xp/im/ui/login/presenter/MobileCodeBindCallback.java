/*
 * Handles the response to loginByMobileCodeBind. The username and password in the LoginBean are
 * decrypted with RsaUtils and AppConstants.RSA_PUBLIC_KEY and written back into the same bean,
 * which then goes to loginResultView.onLoginSuccess.
 */
package com.xp.im.ui.login.presenter;

import com.xp.im.AppConstants;
import com.xp.im.model.bean.LoginBean;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.RsaUtils;
import com.xp.im.utils.ToastUtils;

import rx.functions.Action1;

class MobileCodeBindCallback implements Action1 {
    final LoginPresenter presenter;

    MobileCodeBindCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object response) {
        onMobileCodeBindResponse((LoginBean) response);
    }

    public void onMobileCodeBindResponse(LoginBean bean) {
        try {
            String username = RsaUtils.decryptByPublicKey(bean.getUsername(),
                    AppConstants.RSA_PUBLIC_KEY);
            String password = RsaUtils.decryptByPublicKey(bean.getPassword(),
                    AppConstants.RSA_PUBLIC_KEY);
            bean.setUsername(username);
            bean.setPassword(password);
            presenter.loginResultView.onLoginSuccess(bean);
            LogUtils.logDebug("LoginPresenter u: " + username);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("LoginPresenter mobileCodeLoginBind RSA 解密出错：" + e.toString());
            ToastUtils.showError(presenter.context, "error: " + e.toString());
        }
    }
}
