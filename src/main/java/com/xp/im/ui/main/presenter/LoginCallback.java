/*
 * Runs after a successful token request from MainPresenterImpl.login. It stores the token, real
 * name, phone and a per-account referral code in shared preferences, updates the presenter's token
 * and posts two EventBus events. It then asks for the balance, and when fromLogin is set it also
 * saves login info and loads customers and third-party binding.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.TokenBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.SharedPrefUtils;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

class LoginCallback implements Action1<TokenBean> {

    @Override
    public void call(TokenBean tokenBean){
        onLoginSuccess(tokenBean);
    }

    final MainPresenterImpl presenter;
    /**
     * The mobile number used to log in, passed to loadBalance and used as the prefix of the
     * referral-code preference key, so each account keeps its own code.
     */
    final String account;
    final boolean fromLogin;

    LoginCallback(MainPresenterImpl presenter, String account, boolean fromLogin) {
        this.presenter = presenter;
        this.account = account;
        this.fromLogin = fromLogin;
    }

    public void onLoginSuccess(TokenBean tokenBean) {
        SharedPrefUtils.putString(presenter.context, "user_token", tokenBean.getToken());
        SharedPrefUtils.putString(presenter.context, "login_user_real_name", tokenBean.getRealName());
        SharedPrefUtils.putString(presenter.context, "login_user_phone", tokenBean.getMobile());
        // Keeps the presenter's own token in step, so saveLoginInfo2 below sends the new token
        // instead of the one read in initialize.
        presenter.token = tokenBean.getToken();

        //缓存推荐码
        SharedPrefUtils.putString(presenter.context, account + "reco_code", tokenBean.getReferralCode());
        EventBus.getDefault().post(new EventCommon(158, tokenBean.getReferralCode()));
        EventBus.getDefault().post(new EventCommon(156));

        presenter.loadBalance(account);
        if (fromLogin) {
            //保存登录信息
            presenter.saveLoginInfo2();
            //获取客服消息
            presenter.loadCustomerList();
            //获取第三方绑定信息
            presenter.loadThirdPartyBinding();
        }
    }
}
