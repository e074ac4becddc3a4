/*
 * Declares Retrofit endpoints for the main account features: obtaining the service token and the
 * Rong token, recording login devices, transfers and their records, red-rain and server-time
 * checks, joined and game groups, game lists and banners, profile and balance, recharge products,
 * pay-password checks and changes, third-party bindings, customer-service contacts and the share
 * link. Endpoints under account/api mostly send the username and token as fields or queries. The
 * red-restful endpoints take a JSON body, a path id, a query username or nothing. The
 * plugins/restapi endpoints identify the user by username alone.
 */
package com.xp.im.http.apiService;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.AllGroupBean;
import com.xp.im.model.bean.BeanMainGameBanner;
import com.xp.im.model.bean.BeanMainGameNew;
import com.xp.im.model.bean.BindThirdBean;
import com.xp.im.model.bean.CustomerBean;
import com.xp.im.model.bean.DBProductBean;
import com.xp.im.model.bean.GameRedBean;
import com.xp.im.model.bean.MainBalanceBean;
import com.xp.im.model.bean.MineUserInfoBean;
import com.xp.im.model.bean.RongTokenBean;
import com.xp.im.model.bean.TokenBean;
import com.xp.im.model.bean.TransferBean;
import com.xp.im.model.bean.TransferDetailBean;
import com.xp.im.model.bean.TransferDetailNewBean;
import com.xp.im.model.bean.UserPicAndNameBean;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getToken and transfer are overloaded. The three-argument getToken adds parentReferralCode to the
 * same form. The form version of transfer posts to account/api with a pay password, while the
 * RequestBody version posts JSON to red-restful and returns a String. Nothing is sent until the
 * Observable is subscribed, so subscribing twice repeats a transfer or recharge. resetPayPasswd
 * posts JSON, unlike setPayPasswd, which sends the old and new pay passwords as form fields.
 */
public interface MainApiService {

    /**
     * 获取token
     */
    @FormUrlEncoded
    @POST("account/api/user/v1/slelectTokenByUser.html")
    Observable<BaseResponse<TokenBean>> getToken(@Field("username") String username,
                                                         @Field("password") String password);

    /**
     * 获取token
     */
    @FormUrlEncoded
    @POST("account/api/user/v1/slelectTokenByUser.html")
    Observable<BaseResponse<TokenBean>> getToken(@Field("username") String username,
                                                         @Field("password") String password,@Field("parentReferralCode") String code);

    /**
     * 更新融云token
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/rong/updateRongToken")
    Observable<BaseResponse<RongTokenBean>> updateRongToken(@Field("username") String xpuserName, @Field("nickName") String nickName,
                                                                                             @Field("picUrl") String picUrl);

    /**
     * 获取融云token
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/rong/findRongToken")
    Observable<BaseResponse<RongTokenBean>> getRongToken(@Field("username") String xpuserName, @Field("nickName") String nickName,
                                                             @Field("picUrl") String picUrl);
    /**
     * 保存用户登录信息
     */
    @FormUrlEncoded
    @POST("account/api/loginRecord/v1/insertLoginRecord.html")
    Observable<BaseResponse> saveLoginInfo(@Field("username") String username, @Field("token") String token,
                                                   @Field("deviceName") String deviceName, @Field("deviceCode") String deviceCode,
                                                   @Field("deviceModel") String deviceModel, @Field("deviceAlias") String deviceAlias,
                                                   @Field("systemVersion") String systemVersion, @Field("appVersion") String appVersion
    );

    /**
     * 转账校验
     */
    @FormUrlEncoded
    @POST("account//api/transfer/v1/transferEntry.html")
    Observable<BaseResponse> transferCheck(@Field("username") String username, @Field("token") String token, @Field("money") String money);

    /**
     * 转账
     */
    @FormUrlEncoded
    @POST("account/api/transfer/v1/transfered.html")
    Observable<BaseResponse<TransferBean>> transfer(@Field("username") String username, @Field("token") String token,
                                                            @Field("money") String money, @Field("tousername") String tousername, @Field("paypassword") String paypassword);

    /**
     * 转账
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("red-restful/transfer/v1")
    Observable<BaseResponse<String>> transfer(@Body RequestBody body);

    /**
     * 抓转账/平账
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("red-restful/transferMoney/v1")
    Observable<BaseResponse<String>> grapTransferMoney(@Body RequestBody body);

    /**
     * 检查红包雨状态
     */
    @GET("red-restful/check/redRain/status/v1")
    Observable<BaseResponse> checkRedRain(@Query("red_username") String userName);

    /**
     *获取当前服务器时间
     */
    @GET("red-restful/find/system/time/v1")
    Observable<BaseResponse<String>> getServerTime();

    /**
     *获取转账详情
     */
    @GET("red-restful/order/{traNo}/transfer/v1")
    Observable<BaseResponse<TransferDetailNewBean>> getTransferDetail(@Path("traNo") String traNo);

    /**
     * 获取用户所加入的群
     */
    @GET("plugins/restapi/v1/chatrooms/findRooms/{userName}")
    Observable<BaseResponse<AllGroupBean>> getJoinedGroups(@Path("userName") String userName);


    /**
     * 获取头像和昵称
     */
    @GET("account/api/user/v1/selectNicknameAndPic.html")
    Observable<BaseResponse<UserPicAndNameBean>> getUserAvatarAndNickname(@Query("username") String username);


    /**
     * 搜索所有游戏群
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/chatrooms/findGameRooms")
    Observable<BaseResponse> getAllGameGroup(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * 获取游戏群
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/chatrooms/findRoomsByType")
    Observable<BaseResponse<GameRedBean>> getRedPackRoomList(@Field("type") String type, @Field("pageSize") String pageize,
                                                                 @Field("pageNum") String pageNo);

    /**
     * 获取玩法界面游戏群
     */
    @GET("account/api/user/v1/gamelist.html")
    Observable<BaseResponse<List<BeanMainGameNew>>> getGameRoomList();

    /**
     * 首页游戏广告位获取
     */
    @GET("account/api/user/v1/bannerlist.html")
    Observable<BaseResponse<List<BeanMainGameBanner>>> getGameBanner();
    /**
     * 获取个人信息
     */
    @GET("plugins/restapi/v1/users/{username}/findUserInfo")
    Observable<BaseResponse<MineUserInfoBean>> getUserInfo(@Path("username") String userName);

    /**
     * 获取充值余额
     */
    @GET("account/api/recharge/v1/selectAccountBalance.html")
    Observable<BaseResponse<MainBalanceBean>> getBalance(@Query("username") String username, @Query("token") String token);

    /**
     * 获取充值馆信息
     */
    @GET("account/api/recharge/v1/dbProductList.html")
    Observable<BaseResponse<DBProductBean>> dbProductList(@Query("username") String username, @Query("token") String token);

    /**
     * 代办充值
     */
    @FormUrlEncoded
    @POST("account/api/recharge/v1/dbBalanceRecharge.html")
    Observable<BaseResponse> dbBuy(@Field("username") String username, @Field("token") String token,
                                           @Field("sign") String sign, @Field("productId") String productId, @Field("num") String count);


    /**
     * 获取交易记录
     */
    @FormUrlEncoded
    @POST("account/api/transfer/v1/transferRecord.html")
    Observable<BaseResponse<List<TransferDetailBean>>> getTransferRecord(@Field("username") String username, @Field("token") String token,
                                                                                 @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * 检查支付密码
     */
    @FormUrlEncoded
    @POST("account/api/user/v1/validatePayPassword.html")
    Observable<BaseResponse> checkOldPasswd(@Field("username") String username, @Field("token") String sid, @Field("oldPayPassword") String oldPasswd);

    /**
     * 检查是否实名认证
     */
    @FormUrlEncoded
    @POST("account/api/user/v1/validateRealName.html")
    Observable<BaseResponse> checkVerified(@Field("username") String username, @Field("token") String token);

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("account/api/user/v1/updatePayPassword.html")
    Observable<BaseResponse> setPayPasswd(@Field("username") String username, @Field("token") String sid,
                                                  @Field("oldPayPassword") String oldPasswd, @Field("payPassword") String passwd);

    /**
     * 重设支付密码
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("account/api/user/v1/restPayPassword.html")
    Observable<BaseResponse> resetPayPasswd(@Body RequestBody body);

    /**
     * 获取绑定的第三方信息
     */
    @GET("plugins/restapi/v1/users/findUserThird")
    Observable<BaseResponse<BindThirdBean>> getBindThird(@Query("username") String username);

    /**
     * 获取客服信息
     */
    @GET("red-restful/customer/all/v1")
    Observable<BaseResponse<List<CustomerBean>>> getCustomerList();

    /**
     * 获取分享注册地址
     */
    @GET("account/api/user/v1/getregisterwebsite.html")
    Observable<BaseResponse<String>> getShareUrl();

}
