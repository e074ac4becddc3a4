/*
 * Declares the Retrofit HTTP calls behind the user's own profile and wallet screens. Calls under
 * plugins/restapi send form-encoded fields or query strings, while red-restful calls mostly take a
 * caller-built RequestBody and declare JSON content headers. Every method returns an RxJava 1
 * Observable wrapping BaseResponse, so a request is sent only when the caller subscribes, and
 * again on each new subscription. Region lookups form a chain: a country id from getAllCountry
 * feeds getAllProvince, and that country id plus a province id feed getAllCities. Several record,
 * recharge and order methods share one path and differ only in the type they decode into.
 */
package com.xp.im.http.apiService;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.BankInfoBean;
import com.xp.im.model.bean.MineRegionCityBean;
import com.xp.im.model.bean.MineRegionCountryBean;
import com.xp.im.model.bean.MineRegionProvinceBean;
import com.xp.im.model.bean.OrderDetailBean;
import com.xp.im.model.bean.PackListBean;
import com.xp.im.model.bean.RechargePaymentBean;
import com.xp.im.model.bean.RecommendListBean;
import com.xp.im.model.bean.StatusBean;
import com.xp.im.model.bean.WXPayBean;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds an implementation of this interface at runtime, and the relative paths below
 * resolve against whatever base URL that Retrofit instance was given.
 */
public interface MineApiService {

    @POST("account/api/user/v1/updateNicknameAndPic.html")
    @FormUrlEncoded
    Observable<BaseResponse> updateAvatarOrNickname(@Field("username") String username,
                                            @Field("token") String token,
                                            @Field("nickName") String nickName,
                                            @Field("pic") String pic);

    /**
     * Uses the same username and token form pair as the avatar update. BaseResponse is used raw
     * here, so no typed payload is decoded and the caller reads the outcome from the response
     * wrapper itself.
     */
    @POST("account/api/user/v1/validateMobile.html")
    @FormUrlEncoded
    Observable<BaseResponse> checkPhoneIsBind(@Field("username") String username,
                                      @Field("token") String token,
                                      @Field("mobile") String mobile);

    /**
     * Decodes a Boolean payload for the given username. It pairs with updateIsSetPasswd below,
     * which writes the init value for the same username.
     */
    @POST("plugins/restapi/v1/users/findInit")
    @FormUrlEncoded
    Observable<BaseResponse<Boolean>> getIsSetPasswd(@Field("username") String username);

    /**
     * The init value is sent as a string, not a boolean, so the caller picks its textual form.
     * mobile and username travel together in the same form body.
     */
    @POST("plugins/restapi/v1/users/updateInit")
    @FormUrlEncoded
    Observable<BaseResponse> updateIsSetPasswd(@Field("mobile") String mobile,
                                       @Field("username") String username,
                                       @Field("init") String init);


    /**
     * As a GET, both values go into the URL query string rather than a body. The query key is
     * written exactly as imgeCode, and Retrofit drops any query value that is null.
     */
    @GET("plugins/restapi/v1/validatecode/checkImgeCode")
    Observable<BaseResponse> checkImgCode(@Query("username") String username,
                                  @Query("imgeCode") String imgeCode);


    /**
     * mobile fills the {mobile} path segment, which Retrofit URL-encodes and which may not be
     * null, and the entered code travels as the number query parameter. It pairs with getSMSCode
     * below, which requests a code for the same number.
     */
    @GET("plugins/restapi/v1/validatecode/checkMessage/{mobile}")
    Observable<BaseResponse> checkSMSCode(@Path("mobile") String mobile,
                                  @Query("number") String number);

    /**
     * Takes no body or query, so the phone number in the path is its only input.
     */
    @GET("plugins/restapi/v1/validatecode/sendMessage/{mobile}")
    Observable<BaseResponse> getSMSCode(@Path("mobile") String mobile);

    //更新第三方绑定信息
    @POST("plugins/restapi/v1/users/updateThirdId")
    @FormUrlEncoded
    Observable<BaseResponse> updateThirdId(@Field("openId") String openId,
                                   @Field("qqId") String qqId,
                                   @Field("sign") String sign,
                                   @Field("username") String username);

    /**
     * Mixes both styles: username fills the path segment while the profile values go as form
     * fields. A null realName, mobile, gender or region is simply left out of the request, so one
     * call can change a subset of the profile.
     */
    @POST("plugins/restapi/v1/users/{username}/updateUserInfo")
    @FormUrlEncoded
    Observable<BaseResponse> updateUserInfo(@Path("username") String username,
                                    @Field("realName") String realName,
                                    @Field("mobile") String mobile,
                                    @Field("gender") String gender,
                                    @Field("region") String region);

    /**
     * 获取国家信息
     *
     * @return
     */
    @GET("plugins/restapi/v1/users/findCountry")
    Observable<BaseResponse<List<MineRegionCountryBean>>> getAllCountry();


    /**
     * 通过国家Id获取省
     *
     * @param countryId
     * @return
     */
    @GET("plugins/restapi/v1/users/findProvince")
    Observable<BaseResponse<List<MineRegionProvinceBean>>> getAllProvince(@Query("countryId") String countryId);


    /**
     * 通过省份Id获取市
     *
     * @param provinceId
     * @return
     */
    @GET("plugins/restapi/v1/users/findCity")
    Observable<BaseResponse<List<MineRegionCityBean>>> getAllCities(@Query("countryId") String countryId, @Query("provinceId") String provinceId);


    /**
     * 获取我的红包
     *
     * @return
     */
    @GET("red-restful/find/{username}/red/{type}/record/v1")
    Observable<BaseResponse<PackListBean>> getPackList(@Path("username") String username, @Path("type") String type,
                                               @Query("page") String page,
                                               @Query("row") String row);

    /**
     * 提现记录
     *
     * @param username
     * @param type
     * @param page
     * @param row
     * @return
     */
    @GET("red-restful/find/{username}/red/{type}/record/v1")
    Observable<BaseResponse<PackListBean>> getTiXianListBean(@Path("username") String username, @Path("type") String type,
                                                     @Query("page") String page,
                                                     @Query("row") String row);


    /**
     * 充值记录
     *
     * @param username
     * @param type
     * @param page
     * @param row
     * @return
     */
    @GET("red-restful/find/{username}/red/{type}/record/v1")
    Observable<BaseResponse<PackListBean>> getRechargeListBean(@Path("username") String username, @Path("type") String type,
                                                       @Query("page") String page,
                                                       @Query("row") String row);

    /**
     * 余额整合总接口
     *
     * @param username
     * @param type
     * @param page
     * @param row
     * @return
     */
    @GET("red-restful/find/{username}/red/{type}/record/v1")
    Observable<BaseResponse<PackListBean>> getYueList(@Path("username") String username, @Path("type") String type,
                                              @Query("page") String page,
                                              @Query("row") String row);

    /**
     * 转账整合接口
     *
     * @param username
     * @param type
     * @param page
     * @param row
     * @return
     */
    @GET("red-restful/find/{username}/red/{type}/record/v1")
    Observable<BaseResponse<PackListBean>> getTransferListBean(@Path("username") String username, @Path("type") String type,
                                                       @Query("page") String page,
                                                       @Query("row") String row);


    /**
     * 获取充值来源
     *
     * @return
     */
    @GET("red-restful/pay/interface/all/v1")
    Observable<BaseResponse<List<RechargePaymentBean>>> getPayment();


    /**
     * 提现
     *
     * @param bodyBean
     * @return
     */
    @POST("red-restful/cash/v1")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<BaseResponse> tixian(@Body RequestBody bodyBean);

    /**
     * 绑定银行卡
     *
     * @param bodyBean
     * @return
     */
    @POST("red-restful/save/bankcard/v1")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<BaseResponse> bindBankCard(@Body RequestBody bodyBean);

    /**
     * 绑定支付宝
     *
     * @param bodyBean
     * @return
     */
    @POST("red-restful/save/alipayAccount/v1")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<BaseResponse> bindAlipay(@Body RequestBody bodyBean);


    /**
     * 获取已绑定银行卡列表
     *
     * @param bodyBean
     * @return
     */
    @POST("red-restful/bankcard/all/v1")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<BaseResponse<BankInfoBean>> getMyBanks(@Body RequestBody bodyBean);

    /**
     * 获取推荐列表
     *
     * @param bodyBean
     * @return
     */
    @POST("red-restful/user/recommend/v1")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<BaseResponse<RecommendListBean>> getRecommendList(@Body RequestBody bodyBean);

    /**
     * 获取订单详情
     *
     * @param oid
     * @return
     */
    @GET("red-restful/order/{orderId}/v1")
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Path("orderId") String oid, @Query("username") String username);


    /**
     * 确认付款
     *
     * @param orderBody
     * @return
     */
    @POST("red-restful/order/{orderId}/upd/v1")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<BaseResponse> rechargeDone(@Body RequestBody orderBody, @Path("orderId") String orderId);


    /**
     * 发起充值订单
     *
     * @param orderBody
     * @return
     */
    @POST("red-restful/save/order/v1")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<BaseResponse<String>> rechargePay(@Body RequestBody orderBody);

    /**
     * 发起微信充值订单
     *
     * @param orderBody
     * @return
     */
    @POST("red-restful/save/order/v1")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<BaseResponse<WXPayBean>> rechargePayWX(@Body RequestBody orderBody);

    /**
     * 取消订单
     *
     * @param orderBody
     * @return
     */
    @HTTP(method = "DELETE", path = "red-restful/order/del/v1", hasBody = true)
    Observable<BaseResponse> orderDelete(@Body RequestBody orderBody);

    /**
     * 查看登录用户是否为新消息免打扰
     *
     * @param username
     * @return
     */
    @POST("plugins/restapi/v1/users/findMsgDetail")
    @FormUrlEncoded
    Observable<BaseResponse<StatusBean>> getNewMsgIsShowDetail(@Field("username") String username);

    /**
     * 修改登录用户是否为新消息免打扰
     *
     * @param username
     * @param status
     * @return
     */
    @POST("plugins/restapi/v1/users/updateMsgDetail")
    @FormUrlEncoded
    Observable<BaseResponse> setNewMsgIsShowDetail(@Field("username") String username, @Field("status") String status);

    @HTTP(method = "DELETE", path = "red-restful/del/bankcard/v1", hasBody = true)
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<BaseResponse> deleteBankCard(@Body RequestBody bodyBean);

}
