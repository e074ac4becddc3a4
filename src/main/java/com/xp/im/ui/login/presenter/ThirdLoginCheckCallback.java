package com.xp.im.ui.login.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.LoginBean;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.RsaUtils;
import com.xp.im.utils.ToastUtils;

import e.d.c_2;

class ThirdLoginCheckCallback implements c_2 {
    final LoginPresenter presenter;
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
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTDP/P4fapVgUPEeeNDBv1iyqiWyuJTPMM4extfGXstm5xL7k95FtpcWpIwi81emQxM3X6y5tdHHwNn/VgcpKta8P35q5FBeMYkNg97SSH6wAYA36hSxjEkjRLiv/c82Dcu8P/2rhSpjXfWB9imOgZy9g3B3WhmsG8YymJAhjJlwIDAQAB");
                String password = RsaUtils.decryptByPublicKey(bean.getPassword(),
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTDP/P4fapVgUPEeeNDBv1iyqiWyuJTPMM4extfGXstm5xL7k95FtpcWpIwi81emQxM3X6y5tdHHwNn/VgcpKta8P35q5FBeMYkNg97SSH6wAYA36hSxjEkjRLiv/c82Dcu8P/2rhSpjXfWB9imOgZy9g3B3WhmsG8YymJAhjJlwIDAQAB");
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
            ToastUtils.show(presenter.context, "" + response.getMsg());
        }
    }
}
