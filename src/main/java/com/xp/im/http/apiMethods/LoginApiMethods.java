/*
 * Wraps the login, registration, SMS and image-code checks, password reset, third-party and Alipay
 * login, and forced-logout check as callback methods over LoginApiService. Each method hands its
 * service call to the inherited toSubscribe, mapping it with HttpResultFunc where the callback
 * expects a bare payload type. Two lazily created cached instances are available, built with the
 * same empty-string argument and guarded by double-checked locking on the class monitor.
 */
package com.xp.im.http.apiMethods;

import com.xp.im.base.BaseMethods;
import com.xp.im.base.BaseResponse;
import com.xp.im.base.BaseView;
import com.xp.im.http.ServiceGenerator;
import com.xp.im.http.apiService.LoginApiService;
import com.xp.im.model.bean.AlipayLoginUserInfoBean;
import com.xp.im.model.bean.ForgetPasswdGetSMSCodeBean;
import com.xp.im.model.bean.LoginBean;
import com.xp.im.model.bean.ThirdLoginBean;

import rx.functions.Action1;

public class LoginApiMethods extends BaseMethods {
    /**
     * Filled by getInstance9090; volatile so the double-checked locking publishes a fully built
     * instance.
     */
    private static volatile LoginApiMethods instance9090;
    private LoginApiService service;

    /**
     * Filled by getInstance99; it is a separate object from instance9090 even though both are
     * built the same way.
     */
    private static volatile LoginApiMethods instance99;


    public LoginApiMethods(String url) {
        service = ServiceGenerator.createService(LoginApiService.class, url);
    }

    /**
     * Double-checked locking: the inner check under the class lock stops two threads from both
     * constructing.
     */
    public static LoginApiMethods getInstance9090() {
        if (instance9090 == null) {
            synchronized (LoginApiMethods.class) {
                if (instance9090 == null) {
                    instance9090 = new LoginApiMethods("");
                }
            }
        }
        return instance9090;
    }

    /**
     * Same pattern for instance99; both getters lock the same monitor.
     */
    public static LoginApiMethods getInstance99() {
        if (instance99 == null) {
            synchronized (LoginApiMethods.class) {
                if (instance99 == null) {
                    instance99 = new LoginApiMethods("");
                }
            }
        }
        return instance99;
    }

    public void register(String mobile, String openId,
                         BaseView baseView, Action1<BaseResponse> callback) {
        toSubscribe(service.register(mobile, openId), baseView ,callback);
    }

    public void getSMSCode(String openId, BaseView baseView,
                                          Action1<ForgetPasswdGetSMSCodeBean> callback) {
        // HttpResultFunc is qualified through LoginApiMethods here, which resolves to the same
        // inherited nested type used unqualified elsewhere in this class.
        toSubscribe(service.getSMSCode(openId).map(new LoginApiMethods.HttpResultFunc<ForgetPasswdGetSMSCodeBean>()), baseView , callback);
    }


    public void checkImgCode(String mobile, String seCode, BaseView baseView,
                             Action1<BaseResponse> callback) {
        toSubscribe(service.checkImgCode(mobile, seCode), baseView ,callback);
    }

    public void resetPasswd(String username, String passwd, String mobile, String smsCode, BaseView baseView,
                             Action1<BaseResponse> callback) {
        // Forwards username, passwd, mobile and smsCode in that order. All four are strings, so
        // swapping two would still compile.
        toSubscribe(service.resetPasswd(username, passwd, mobile, smsCode), baseView ,callback);
    }

    /**
     * 第三方登录
     */
    public void thirdLogin( final String openId, final String appId, final String nickname,
                           final String sex, final String headImg, final String wxJson,
                            BaseView baseView,
                           Action1<ThirdLoginBean> callback) {
        // All six values are forwarded in order. wxJson is passed on as a string and is not parsed
        // here.
        toSubscribe(service.thirdLogin(openId, appId, nickname, sex, headImg, wxJson)
                .map(new HttpResultFunc<ThirdLoginBean>()), baseView ,callback);
    }


    /**
     * 获取支付宝账号相关的信息。
     */
    public void getAlipayUserInfo(String authCode, BaseView baseView,
                            Action1<AlipayLoginUserInfoBean> callback) {
        toSubscribe(service.getAlipayUserInfo(authCode).map(new HttpResultFunc<AlipayLoginUserInfoBean>()), baseView ,callback);
    }


    /**
     * 检测用户当前的登录状态,是否被强制下线。
     */
    public void loginCheck(String username, String deviceCode, String type, BaseView baseView,
                           Action1<BaseResponse> callback) {
        // Subscribed with the false flag, unlike the other methods in this class.
        toSubscribe(service.loginCheck(username, deviceCode, type), baseView ,false , callback);
    }



    public void mobileCodeLogin( final String token, final String mobile, final String code,
                            final String appId, final String equipmentToken, BaseView baseView,
                            Action1<LoginBean> callback) {
        // The response is mapped so the callback receives a LoginBean.
        toSubscribe(service.mobileCodeLogin(token, mobile, code, appId, equipmentToken)
                .map(new HttpResultFunc<LoginBean>()), baseView ,callback);
    }

    public void checkThirdLogin( final String token, final String openId, BaseView baseView,
                                 Action1<BaseResponse<LoginBean>> callback) {
        // Keeps the BaseResponse<LoginBean> wrapper, whereas mobileCodeLogin and
        // findUsernameByMobile map it away.
        toSubscribe(service.checkThirdLogin(token, openId), baseView ,callback);
    }

    public void findUsernameByMobile( final String mobile, BaseView baseView,
                                 Action1<LoginBean> callback) {
        // Mapped to LoginBean, the same payload type that mobileCodeLogin delivers.
        toSubscribe(service.findUsernameByMobile(mobile).map(new HttpResultFunc<LoginBean>()), baseView ,callback);
    }
}
