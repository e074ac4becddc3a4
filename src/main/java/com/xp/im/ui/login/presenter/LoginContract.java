/*
 * Declares the view callbacks and presenter requests of the login flow. Each of the five view
 * interfaces extends BaseView, which supplies the showToast and progress methods the presenter and
 * callbacks call, and each has a matching LoginPresenter constructor. LoginActions lists the
 * requests LoginPresenter implements.
 */
package com.xp.im.ui.login.presenter;

import com.xp.im.base.BasePresenter;
import com.xp.im.base.BaseView;
import com.xp.im.model.bean.AlipayLoginUserInfoBean;
import com.xp.im.model.bean.LoginBean;
import com.xp.im.model.bean.ThirdLoginBean;

public class LoginContract {

    public interface RegisterView extends BaseView {
        void onRegisterSuccess();
    }

    public interface ForgetPasswordView extends BaseView {
        void onSmsCodeVerified();
    }

    public interface PasswordResetView extends BaseView {
        void onPasswordReset(String username, String password);
    }

    public interface LoginView extends BaseView {

        /**
         * Called by LoginCheckCallback for any loginCheck response; it carries no data.
         */
        void onLoginCheckPassed();

        /**
         * Receives a LoginBean whose username and password are plain text: decrypted by the
         * mobile-code and third-party check callbacks, or given the caller's password by
         * FindUsernameCallback.
         */
        void onLoginBeanReceived(LoginBean bean);

        void onThirdLoginSuccess(ThirdLoginBean bean);

        void onAlipayLoginSuccess(String account, AlipayLoginUserInfoBean bean);

        /**
         * Gets back the two strings passed to checkThirdLogin2 when the server answers with code
         * 10033.
         */
        void onAccountLoginFailed(String account, String password);
    }

    public interface LoginResultView extends BaseView {
        void onLoginSuccess(LoginBean bean);
    }

    public interface LoginActions extends BasePresenter {

        void register2(String mobile, String password);

        void loadCaptchaImage(String sessionId);

        void verifyImageCode(String sessionId, String mobile, String imgCode);

        void requestSmsCode(String mobile);

        void verifySmsCodeForBinding(String mobile, String smsCode);

        void resetPassword(String account, String password, String confirmPassword, String mobile, String smsCode);

        void thirdLogin2(String platform, String openId, String nickname, String headImgUrl, String gender, String address);

        void fetchAlipayUserInfo(String authCode, String alipayAuthCode);

        void loginByMobileCode(String mobile, String smsCode, String phoneToken, String thirdType, String version);

        void loginByMobileCodeBind(String mobile, String smsCode, String phoneToken, String thirdType, String version);

        void checkLogin(String username, String type);

        void checkThirdLogin2(String openId, String nickname);

        void findUsernameByMobile2(String mobile, String password);

    }
}
