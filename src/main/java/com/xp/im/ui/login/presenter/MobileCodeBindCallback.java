package com.xp.im.ui.login.presenter;

import com.xp.im.model.bean.LoginBean;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.RsaUtils;
import com.xp.im.utils.ToastUtils;

import e.d.c_2;

class MobileCodeBindCallback implements c_2 {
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
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTDP/P4fapVgUPEeeNDBv1iyqiWyuJTPMM4extfGXstm5xL7k95FtpcWpIwi81emQxM3X6y5tdHHwNn/VgcpKta8P35q5FBeMYkNg97SSH6wAYA36hSxjEkjRLiv/c82Dcu8P/2rhSpjXfWB9imOgZy9g3B3WhmsG8YymJAhjJlwIDAQAB");
            String password = RsaUtils.decryptByPublicKey(bean.getPassword(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTDP/P4fapVgUPEeeNDBv1iyqiWyuJTPMM4extfGXstm5xL7k95FtpcWpIwi81emQxM3X6y5tdHHwNn/VgcpKta8P35q5FBeMYkNg97SSH6wAYA36hSxjEkjRLiv/c82Dcu8P/2rhSpjXfWB9imOgZy9g3B3WhmsG8YymJAhjJlwIDAQAB");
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
