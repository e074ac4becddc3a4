/*
 * Declares the Retrofit endpoints for chat features: message-notification settings, friend lookup
 * from the phone contacts and invites, red packets with their records and receive checks, group
 * mute and game settings for chat rooms, and the red-packet games and their results. Three request
 * styles appear: form posts built from @Field values, GETs built from @Query and @Path values, and
 * JSON posts for which the caller supplies a ready RequestBody. Retrofit generates the
 * implementation and resolves each relative path against the base URL of its Retrofit instance.
 * The Observable methods send nothing until they are subscribed, and each new subscription sends a
 * new request.
 */
package com.xp.im.http.apiService;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.BeanGameLuckRuleSetting;
import com.xp.im.model.bean.BeanGameLuckType;
import com.xp.im.model.bean.BeanGroupForbid;
import com.xp.im.model.bean.BeanHuNanResult;
import com.xp.im.model.bean.BeanIsCreateLuckGame;
import com.xp.im.model.bean.PackDetailBean;
import com.xp.im.model.bean.PackSendRecordBean;
import com.xp.im.model.bean.PhoneAddressBean;
import com.xp.im.model.bean.ReceiveRecordBean;
import com.xp.im.model.bean.RedPackIdBean;
import com.xp.im.model.bean.SendThunderManyBean;
import com.xp.im.model.bean.StatusBean;
import com.xp.im.model.bean.ThunderManyBean;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChatApiService {
    /**
     * 设置消息提示
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/messages/msgpush")
    Observable<BaseResponse> setMsgDistrub(@Field("jid") String account, @Field("jidFrom") String from, @Field("status") String status, @Field("roomFrom") String room);

    /**
     * 查询消息提示
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/messages/findMsgPush")
    Observable<BaseResponse<StatusBean>> getMsgDistrub(@Field("jid") String account, @Field("jidFrom") String from, @Field("roomFrom") String room);

    /**
     * 通过手机通讯录查找好友
     */
    @FormUrlEncoded
    @POST("account/api/user/v1/slelectFriendsByMobile.html")
    Observable<BaseResponse<List<PhoneAddressBean>>> addFriendFromContacts(@Field("username") String acount, @Field("token") String token,
                                                                            @Field("telBook") String telBook);
    /**
     * 邀请好友
     */
    @FormUrlEncoded
    @POST("account/api/sendMessage/v1/pushSmallMessageByFriend.html")
    Observable<BaseResponse> invitedFriend(@Field("username") String acount, @Field("token") String token,
                                                   @Field("friendMobile") String telNum, @Field("friendName") String friendName);

    /**
     * 发红包
     */
    @FormUrlEncoded
    @POST("account/api/redPack/v1/sendRedPack.html")
    Observable<BaseResponse<RedPackIdBean>> sendRedPack(@Field("username") String username, @Field("token") String token, @Field("sign") String sign,
                                              @Field("tousername") String tousername, @Field("roomNo") String roomNo,
                                              @Field("money") String money, @Field("packType") String packType, @Field("type") String redPackType,
                                              @Field("totle") String totle, @Field("payType") String payType, @Field("remark") String remark);

    /**
     * 发红包-测试
     */
    @FormUrlEncoded
    @POST("account/api/redPack/v1/sendRedPack.html")
    Call<ResponseBody> sendRedPackTest(@Field("username") String username, @Field("token") String token, @Field("sign") String sign,
                                              @Field("tousername") String tousername, @Field("roomNo") String roomNo,
                                              @Field("money") String money, @Field("packType") String packType, @Field("type") String redPackType,
                                              @Field("totle") String totle, @Field("payType") String payType, @Field("remark") String remark);

    /**
     * 红包密码检测
     */
    @GET("account/api/redPack/v1/checkPayPassword.html")
    Observable<BaseResponse> checkHavePayPasswd(@Query("username") String username, @Query("token") String token);

    /**
     * 拆红包
     */
    @FormUrlEncoded
    @POST("account/api/redPack/v1/receiveRedPack.html")
    Observable<BaseResponse> grapPack(@Field("username") String username, @Field("token") String token, @Field("jid") String jid, @Field("redPackId") String redPackId);

    /**
     * 拆红包权限检测
     */
    @GET("account/api/redPack/v1/checkReceiveAuthority.html")
    Observable<BaseResponse> checkPackAuth(@Query("username") String username, @Query("token") String token, @Query("redPackId") String redPackId);

    /**
     * 获取红包详情
     */
    @GET("account/api/redPack/v1/redPackRecord.html")
    Observable<BaseResponse<PackDetailBean>> getPackDetail(@Query("username") String username, @Query("token") String token, @Query("redPackId") String redPackId);

    /**
     * 获取发送的红包
     */
    @GET("account/api/redPack/v1/sendRedPackList.html")
    Observable<BaseResponse<PackSendRecordBean>> packSendList(@Query("username") String username, @Query("token") String token, @Query("pageNo") String pageNo);

    /**
     * 获取接收红包
     */
    @GET("account/api/redPack/v1/receiveRedPackList.html")
    Observable<BaseResponse<ReceiveRecordBean>> packReceivedList(@Query("username") String username, @Query("token") String token, @Query("pageNo") String pageNo);

    /**
     *修改红包群设置
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/chatrooms/updateRedPackRoom")
    Observable<BaseResponse> updateGameGroupSetting(@Field("name") String name, @Field("redPackAmount") String redPackAmount,
                                                            @Field("multiple") String multiple, @Field("redPackTotle") String redPackTotle,
                                                            @Field("pardon") String pardon, @Field("pardonBack") String pardonBack);


    /**
     *修改群禁言
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/chatrooms/updateRoomGag")
    Observable<BaseResponse> updateGroupForbid(@Field("isGag") String isGag, @Field("roomName") String roomId);

    /**
     *查询群禁言设置
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/chatrooms/findRoomGag")
    Observable<BaseResponse<BeanGroupForbid>> findGroupForbid(@Field("roomName") String roomId);

    /**
     * 查询地雷游戏设置
     */
    @GET("plugins/restapi/v1/chatrooms/findGameProperty")
    Observable<BaseResponse<List<ThunderManyBean>>> getGameThunderManySetting(@Query("roomId") String roomId);

    /**
     *修改地雷游戏设置
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/chatrooms/updateGameProperty")
    Observable<BaseResponse> updateThunderManySetting(@Field("roomId") String roomId, @Field("mineban") String mineban, @Field("settlementNumber") String settlementNumber,
                                                              @Field("rush") String rush, @Field("odds") String odds, @Field("section") String section,
                                                              @Field("redPackAmount") String redPackAmount);

    /**
     *修改牛牛游戏设置
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/chatrooms/updateBullGameProperty")
    Observable<BaseResponse> updateGameCowSetting(@Field("roomId") String roomId, @Field("mineban") String mineban, @Field("odds") String odds,
                                                          @Field("redPackAmount") String redPackAmount);

    /**
     *修改猜雷游戏设置
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/chatrooms/updateCaiLeiGameProperty")
    Observable<BaseResponse> updateGameCaiSetting(@Field("roomId") String roomId, @Field("rush") String rush, @Field("odds") String odds,
                                                          @Field("reward") String reward);

    /**
     *修改湖南雷游戏设置
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/chatrooms/updateHnLeiProperty")
    Observable<BaseResponse> updateGameHuNanSetting(@Field("roomId") String roomId, @Field("odds") String odds, @Field("reward") String reward);

    /**
     *发送群红包游戏
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("red-restful/red/send/v1")
    Observable<BaseResponse<String>> sendRedPackGame(@Body RequestBody body);

    /**
     *发送地雷红包游戏
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("red-restful/red/send/v1")
    Observable<BaseResponse<SendThunderManyBean>> sendRedThunderMany(@Body RequestBody body);

    /**
     *抓群红包游戏动态
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("red-restful/red/robRed/v1")
    Observable<BaseResponse> grepRedPackGame(@Body RequestBody body);

    /**
     *抓群红包游戏动态 湖南结果
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("red-restful/red/robRed/v1")
    Observable<BaseResponse<BeanHuNanResult>> grepRedPackGameResult(@Body RequestBody body);

    /**
     *检查群红包游戏动态
     */
    @GET("red-restful/check/red/{redId}/status/v1")
    Observable<BaseResponse> checkRedPackGame(@Path("redId") String redId, @Query("red_username") String userName);

    /**
     *获取地雷红包结果
     */
    @GET("red-restful/find/{id}/red/v1")
    Observable<BaseResponse<String>> getThunderManyResult(@Path("id") String id);

    /**
     *获取群游戏开奖规则设置
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/chatrooms/findLuckyTurntable")
    Observable<BaseResponse<List<BeanGameLuckRuleSetting>>> getLuckyTurntable(@Field("roomId") String roomId);

    /**
     *修改群游戏开奖规则设置
     */
    @FormUrlEncoded
    @POST("plugins/restapi/v1/chatrooms/updateLuckyTurntable")
    Observable<BaseResponse> updateLuckyTurntable(@Field("roomId") String roomId, @Field("prize") String prize);

    /**
     *获取猜赔率游戏类型
     */
    @GET("red-restful/find/gameType/all/v1")
    Observable<BaseResponse<List<BeanGameLuckType>>> getGameLuckType();

    /**
     *保存快速猜赔率游戏设置
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("red-restful/save/group/game/v1")
    Observable<BaseResponse> updateGameLuckSetting(@Body RequestBody body);

    /**
     * 查看当前群是否开启了快速猜赔率游戏
     */
    @GET("/red-restful/find/game/{roomMark}/v1")
    Observable<BaseResponse<BeanIsCreateLuckGame>> checkIsCreateLuckGame(@Path("roomMark") String roomMark);
}
