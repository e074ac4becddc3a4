/*
 * Presenter for the login, registration, password-reset and phone-binding screens. Each
 * constructor stores the context and exactly one view, leaving the other four view fields null, so
 * an instance may only run the requests that report to that view. Some requests first validate
 * their input, showing a toast and returning early. Every request then goes to LoginApiMethods or
 * MineApiMethods, or through CaptchaLoader for the captcha image, with a small callback object
 * that reads this presenter's package-private fields to report the response.
 */
package com.xp.im.ui.login.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xp.im.R;
import com.xp.im.http.apiMethods.LoginApiMethods;
import com.xp.im.http.apiMethods.MineApiMethods;
import com.xp.im.model.ModelImpl;
import com.xp.im.utils.EncryptUtils;

import rx.Observable;

public class LoginPresenter implements LoginContract.LoginActions {
    private ModelImpl model;
    /**
     * Package-private so callbacks can build cookie stores and show toasts with it.
     */
    Context context;

    /**
     * Only the field matching the constructor used is non-null; callbacks dereference these
     * directly, so calling a request through a presenter built for another view throws a
     * NullPointerException.
     */
    LoginContract.RegisterView registerView;
    LoginContract.ForgetPasswordView forgetPasswordView;
    LoginContract.PasswordResetView passwordResetView;
    LoginContract.LoginView loginView;
    LoginContract.LoginResultView loginResultView;

    public LoginPresenter(Context context, LoginContract.RegisterView view) {
        this.context = context;
        this.registerView = view;
        model = ModelImpl.getInstance(context);
    }

    public LoginPresenter(Context context, LoginContract.ForgetPasswordView view) {
        this.context = context;
        this.forgetPasswordView = view;
        model = ModelImpl.getInstance(context);
    }

    public LoginPresenter(Context context, LoginContract.PasswordResetView view) {
        this.context = context;
        this.passwordResetView = view;
        model = ModelImpl.getInstance(context);
    }

    public LoginPresenter(Context context, LoginContract.LoginView view) {
        this.context = context;
        this.loginView = view;
        model = ModelImpl.getInstance(context);
    }

    public LoginPresenter(Context context, LoginContract.LoginResultView view) {
        this.context = context;
        this.loginResultView = view;
        model = ModelImpl.getInstance(context);
    }

    @Override
    public void register2(String mobile, String password) {
        Log.e("dev", "开始注册---2");
        LoginApiMethods.getInstance9090().register(mobile, password, registerView, new RegisterCallback(this));
    }

    @Override
    public void loadCaptchaImage(String sessionId) {
        // Progress shown here is hidden by either CaptchaLoadedAction or CaptchaErrorAction, so
        // both must stay wired in the subscribe call.
        forgetPasswordView.showProgress();
        // CaptchaLoader blocks on HTTP, hence the io scheduler; results are observed on the main
        // thread so the view can be touched.
        Observable.create(new CaptchaLoader(this, sessionId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CaptchaLoadedAction(this), new CaptchaErrorAction(this));
    }

    @Override
    public void verifyImageCode(String sessionId, String mobile, String imgCode) {
        // The mobile is checked before the image code, so an empty mobile is reported even if the
        // code is empty too.
        if (TextUtils.isEmpty(mobile)) {
            forgetPasswordView.showToast(R.string.forget_passwd_input_account_not_empty);
            return;
        }
        if (TextUtils.isEmpty(imgCode)) {
            forgetPasswordView.showToast(R.string.forget_passwd_input_img_code_not_empty);
            return;
        }
        LoginApiMethods.getInstance9090().checkImgCode(sessionId, imgCode, forgetPasswordView, new ImageCodeCheckCallback(this, mobile));
    }

    @Override
    public void requestSmsCode(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            forgetPasswordView.showToast(R.string.forget_passwd_input_account_not_empty);
            return;
        }
        LoginApiMethods.getInstance9090().getSMSCode(mobile, forgetPasswordView, new SmsCodeRequestCallback(this));
    }

    @Override
    public void verifySmsCodeForBinding(String mobile, String smsCode) {
        // Here the SMS code is checked before the mobile, the reverse of verifyImageCode.
        if (TextUtils.isEmpty(smsCode)) {
            forgetPasswordView.showToast(R.string.forget_passwd_sms_code_not_empty);
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            forgetPasswordView.showToast("绑定手机号为空");
            return;
        }
        MineApiMethods.getInstance().checkSMSCode(mobile, smsCode, forgetPasswordView, new SmsCodeCheckCallback(this));
    }

    @Override
    public void resetPassword(String account, String password, String confirmPassword, String mobile, String smsCode) {
        // Checks run in order: empty account, either password empty, the passwords differing, then
        // length. Only password's length is tested, since it equals confirmPassword by then; for
        // example, 5 characters is rejected, 6 and 20 pass, and 21 is rejected.
        if (TextUtils.isEmpty(account)) {
            passwordResetView.showToast("账号为空");
            return;
        }
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            passwordResetView.showToast(R.string.reset_passwd_not_empty);
            return;
        }
        if (!password.equals(confirmPassword)) {
            passwordResetView.showToast(R.string.reset_passwd_two_not_same);
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            passwordResetView.showToast("密码长度为6-20位");
            return;
        }
        LoginApiMethods.getInstance9090().resetPasswd(account, password, mobile, smsCode, passwordResetView, new PasswordResetCallback(this, account, password));
    }

    @Override
    public void thirdLogin2(String openId, String gender, String address, String nickName, String photoUrl, String platform) {
        // The six arguments are forwarded to thirdLogin in the order they arrive.
        LoginApiMethods.getInstance9090().thirdLogin(openId, gender, address, nickName, photoUrl, platform, loginView, new ThirdLoginCallback(this));
    }

    @Override
    public void fetchAlipayUserInfo(String alipayAuthCode, String mobile) {
        // The second argument is not sent; AlipayUserInfoCallback holds it and returns it with the
        // result.
        LoginApiMethods.getInstance99().getAlipayUserInfo(alipayAuthCode, loginView, new AlipayUserInfoCallback(this, mobile));
    }

    @Override
    public void checkLogin(String username, String type) {
        // Sends the username both as given and encrypted by EncryptUtils for this context.
        LoginApiMethods.getInstance9090().loginCheck(username, EncryptUtils.getInstance(context).encrypt(username), type, loginView, new LoginCheckCallback(this));
    }

    @Override
    public void loginByMobileCode(String mobile, String smsCode, String deviceId, String thirdType, String version) {
        LoginApiMethods.getInstance9090().mobileCodeLogin(mobile, smsCode, deviceId, thirdType, version, loginView, new MobileCodeLoginCallback(this));
    }

    @Override
    public void checkThirdLogin2(String gender, String address) {
        // ThirdLoginAuthListener puts the openid in one argument and an empty string in the other.
        // Both are sent, and ThirdLoginCheckCallback returns them to onAccountLoginFailed on code
        // 10033.
        LoginApiMethods.getInstance9090().checkThirdLogin(gender, address, loginView, new ThirdLoginCheckCallback(this, gender, address));
    }

    @Override
    public void findUsernameByMobile2(String username, String password) {
        LoginApiMethods.getInstance9090().findUsernameByMobile(username, loginView, new FindUsernameCallback(this, password));
    }

    @Override
    public void loginByMobileCodeBind(String mobile, String smsCode, String deviceId, String thirdType, String version) {
        // Same mobileCodeLogin request as loginByMobileCode, but the result goes to
        // loginResultView through MobileCodeBindCallback, so this needs the LoginResultView
        // constructor.
        LoginApiMethods.getInstance9090().mobileCodeLogin(mobile, smsCode, deviceId, thirdType, version, loginResultView, new MobileCodeBindCallback(this));
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }


}
