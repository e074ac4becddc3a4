/*
 * Declares Retrofit endpoints for sign-up and sign-in: SMS and image code checks with password
 * reset, registration, code login, third-party and Alipay login, a login check tied to a device
 * code, and lookup of a username by mobile. No method here takes a token.
 */
package com.xp.im.http.apiService;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.AlipayLoginUserInfoBean;
import com.xp.im.model.bean.ForgetPasswdGetSMSCodeBean;
import com.xp.im.model.bean.LoginBean;
import com.xp.im.model.bean.ThirdLoginBean;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * resetPasswd puts its first argument in the URL path; Retrofit URL-encodes that value and throws
 * if it is null, while null form or query values are simply left out. mobileCodeLogin sends the
 * mobile, code and type together with both third-party ids in one form. mobileCodeLogin,
 * checkThirdLogin and findUsernameByMobile all return LoginBean, while thirdLogin returns
 * ThirdLoginBean.
 */
public interface LoginApiService {
    /**
     * 获取验证码
     */
    @GET("plugins/restapi/v1/validatecode/findPassword")
    Observable<BaseResponse<ForgetPasswdGetSMSCodeBean>> getSMSCode(@Query("username") String telNum);
    /**
     * 重设密码
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/users/findPassword/{username}")
    Observable<BaseResponse> resetPasswd(@Path("username") String telNum, @Field("password") String passwd, @Field("mobile") String tel, @Field("code") String smsCode);
    /**
     * 判断验证码
     */
    @GET("plugins/restapi/v1/validatecode/checkImgeCode")
    Observable<BaseResponse> checkImgCode(@Query("username") String telNum, @Query("imgeCode") String imgeCode);

    /**
     * 通用注册
     */
    @FormUrlEncoded
    @POST("account/api/user/v1/register.html")
    Observable<BaseResponse> register(@Field("username")String tel,  @Field("password")String pwd);
    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/users/mobileCodeLogin")
    Observable<BaseResponse<LoginBean>> mobileCodeLogin(@Field("mobile") String username, @Field("number") String number,
                                                               @Field("type") String type, @Field("openId") String openId, @Field("qqId") String qqId);
    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/users/thirdLogin")
    Observable<BaseResponse<ThirdLoginBean>> thirdLogin(@Field("openId") String openId, @Field("thirdType") String thirdType,
                                                                     @Field("icon") String icon, @Field("gender") String gender,
                                                                     @Field("region") String region, @Field("nickName") String nickName);

    /**
     * 校验一体化登录
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/users/loginCheck")
    Observable<BaseResponse> loginCheck(@Field("username") String telNum, @Field("deviceCode") String deviceCode,
                                              @Field("type") String type);
    /**
     * 校验qqId
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/users/checkThirdLogin")
    Observable<BaseResponse<LoginBean>> checkThirdLogin(@Field("openId") String openId, @Field("qqId") String qqId);
    /**
     * 根据手机号查询用户名
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/users/findUsernameByMobile")
    Observable<BaseResponse<LoginBean>> findUsernameByMobile(@Field("mobile") String mobile);

    /**
     * 支付宝授权
     */
    @FormUrlEncoded
    @POST("account/api/thirdLogin/v1/alipayLoginInfo.html")
    Observable<BaseResponse<AlipayLoginUserInfoBean>> getAlipayUserInfo(@Field("authCode") String authCode);

}
