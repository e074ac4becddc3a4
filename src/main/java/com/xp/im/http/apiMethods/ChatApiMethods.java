/*
 * Wraps the chat endpoints behind callback-style methods: red packets, contact invites, group
 * do-not-disturb, game red packets and per-game group settings. Each method calls the matching
 * ChatApiService method and gets back a stream it can map. It maps that stream with the inherited
 * HttpResultFunc where the callback wants a bare payload type. It then hands the stream, the view
 * and the callback to the inherited toSubscribe. Instances come either from two lazily created
 * cached getters or from getInstanceGroupGame, which builds an uncached instance on two URLs. Each
 * instance's service is set once in its constructor and shared by every request method.
 */
package com.xp.im.http.apiMethods;

import com.xp.im.base.BaseMethods;
import com.xp.im.base.BaseResponse;
import com.xp.im.base.BaseView;
import com.xp.im.http.ServiceGenerator;
import com.xp.im.http.apiService.ChatApiService;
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

import rx.functions.Action1;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 功能描述： 聊天相关Api。
 */

public class ChatApiMethods extends BaseMethods {
    /**
     * Cached instance filled by getInstance; volatile so the double-checked locking there
     * publishes a fully constructed object to other threads.
     */
    private static volatile ChatApiMethods instance;
    /**
     * Assigned only by the constructors; every request method goes through it.
     */
    private ChatApiService service;

    /**
     * Second cached instance, filled by getInstance9090. It is built with the same empty-string
     * argument as instance but is a distinct object with its own service.
     */
    private static volatile ChatApiMethods instance9090;

    /**
     * Builds the service with ServiceGenerator.createService for the given base url; both cached
     * getters construct through here.
     */
    public ChatApiMethods(String url) {
        service = ServiceGenerator.createService(ChatApiService.class, url);
    }

    /**
     * Double-checked locking. The outer null check avoids taking the lock once the instance
     * exists. The inner check stops two threads that both saw null from each creating an instance.
     */
    public static ChatApiMethods getInstance() {
        if (instance == null) {
            synchronized (ChatApiMethods.class) {
                if (instance == null) {
                    instance = new ChatApiMethods("");
                }
            }
        }
        return instance;
    }

    /**
     * Same pattern as getInstance but fills instance9090. It locks the same class monitor, so
     * first-time creation of the two instances is serialized.
     */
    public static ChatApiMethods getInstance9090() {
        if (instance9090 == null) {
            synchronized (ChatApiMethods.class) {
                if (instance9090 == null) {
                    instance9090 = new ChatApiMethods("");
                }
            }
        }
        return instance9090;
    }

    /**
     * Not cached: every call constructs a new instance and therefore a new service, so repeated
     * calls build one service per call.
     */
    public static ChatApiMethods getInstanceGroupGame(String url1, String url2) {
       return new ChatApiMethods(url1,url2);
    }


    /**
     * Uses createServiceGroupGame with both urls instead of createService. Instances built this
     * way are never stored in either static field.
     */
    public ChatApiMethods(String url, String gameUrl) {
        service = ServiceGenerator.createServiceGroupGame(ChatApiService.class, url, gameUrl);
    }

    /**
     * 发红包
     */
    public void sendRedPack(String userId, String groupId, String money, String num,
                            String type, String message, String packType, String openId, String payNum,
                            String packType2, String isPush, BaseView baseView,
                            Action1<RedPackIdBean> callback) {
        // HttpResultFunc maps the response so the callback receives a RedPackIdBean. The eleven
        // strings are forwarded in declaration order, and because all are String a swapped
        // argument would compile and send a value under the wrong field.
        toSubscribe(service.sendRedPack(userId, groupId, money, num, type, message, packType,
                openId, payNum, packType2, isPush).map(new HttpResultFunc<RedPackIdBean>()), baseView, callback);
    }

    public void checkPackAuth(String userId, String packId, String openId, BaseView baseView,
                              Action1<BaseResponse> callback) {
        // Not mapped: the callback gets the BaseResponse wrapper exactly as the service returns
        // it.
        toSubscribe(service.checkPackAuth(userId, packId, openId), baseView, callback);
    }

    public void checkHavePayPasswd(String userId, String openId, BaseView baseView,
                                   Action1<BaseResponse> callback) {
        toSubscribe(service.checkHavePayPasswd(userId, openId), baseView, callback);
    }

    public void grapPack(String userId, String packId, String groupId, String openId, BaseView baseView,
                         Action1<BaseResponse> callback) {
        toSubscribe(service.grapPack(userId, packId, groupId, openId), baseView, callback);
    }

    public void getPackDetail(String userId, String packId, String openId, BaseView baseView,
                              Action1<PackDetailBean> callback) {
        toSubscribe(service.getPackDetail(userId, packId, openId).map(new HttpResultFunc<PackDetailBean>()), baseView, callback);
    }

    /**
     * 收到的。
     */
    public void packReceivedList(String userId, String page, String openId, BaseView baseView,
                                 Action1<ReceiveRecordBean> callback) {
        toSubscribe(service.packReceivedList(userId, page, openId).map(new HttpResultFunc<ReceiveRecordBean>()), baseView, callback);
    }

    /**
     * 发出的
     */
    public void packSendList(String userId, String page, String openId, BaseView baseView,
                             Action1<PackSendRecordBean> callback) {
        toSubscribe(service.packSendList(userId, page, openId).map(new HttpResultFunc<PackSendRecordBean>()), baseView, callback);
    }

    /**
     * 通讯录添加好友
     */
    public void addFriendFromContacts(String userId, String phones, String openId, BaseView baseView,
                             Action1<List<PhoneAddressBean>> callback) {
        toSubscribe(service.addFriendFromContacts(userId, phones, openId).map(new HttpResultFunc<List<PhoneAddressBean>>()), baseView, callback);
    }

    /**
     * 通讯录邀请好友。
     */
    public void invitedFriend(String userId, String mobile, String urlStr, String openId, BaseView baseView,
                              Action1<BaseResponse> callback) {
        toSubscribe(service.invitedFriend(userId, mobile, urlStr, openId), baseView, callback);
    }


    /**
     * 设置群消息免打扰。
     */
    public void setMsgDistrub(String userId, String groupId, String isOpenId, String openId,
                                 Action1<BaseResponse> callback) {
        // Uses the toSubscribe overload that takes no BaseView, so the callback is the only thing
        // given the result.
        toSubscribe(service.setMsgDistrub(userId, groupId, isOpenId, openId), callback);
    }


    /**
     * 获取群消息免打扰情况
     */
    public void getMsgDistrub(String userId, String groupId, String openId,
                              Action1<StatusBean> callback) {
        // Also has no view; the response is mapped to StatusBean before it reaches the callback.
        toSubscribe(service.getMsgDistrub(userId, groupId, openId).map(new HttpResultFunc<StatusBean>()), callback);
    }

    /**
     * 发游戏红包，发送JSON格式的参数
     */
    public void sendRedPackNN(RequestBody requestBody, BaseView baseView,
                                 Action1<BaseResponse<String>> callback) {
        // The caller must build the JSON RequestBody. It is forwarded unchanged to the service
        // method sendRedPackGame, and the BaseResponse<String> wrapper reaches the callback
        // without mapping.
        toSubscribe(service.sendRedPackGame(requestBody), baseView, callback);
    }

    /**
     * 检查能否领取游戏红包。
     */
    public void checkRedPackGame(String orderId, String openId, BaseView baseView,
                              Action1<BaseResponse> callback) {
        // orderId and openId are sent as plain strings; the BaseResponse is passed through
        // unmapped.
        toSubscribe(service.checkRedPackGame(orderId, openId), baseView, callback);
    }


    /**
     * 领取游戏红包。
     */
    public void grepRedPackGame(RequestBody requestBody, BaseView baseView,
         Action1<BaseResponse> callback) {
     // Forwards the caller-built RequestBody as-is; fetching the outcome is a separate request
     // made through grepRedPackGameResult.
     toSubscribe(service.grepRedPackGame(requestBody), baseView, callback);
    }

    /**
     * 获取游戏红包领取结果
     */
    public void grepRedPackGameResult(RequestBody requestBody, BaseView baseView,
       Action1<BaseResponse<BeanHuNanResult>> callback) {
        // The callback is typed BaseResponse<BeanHuNanResult>, so unlike the mapped methods the
        // wrapper is kept.
        toSubscribe(service.grepRedPackGameResult(requestBody), baseView, callback);
    }


    /**
     * 更新色子/牛牛游戏群设置
     */
    public void updateGameGroupSetting(String id, String uid, String gameCode,
                                       String dayMax, String singleMax, String singleMin,
                                    BaseView baseView,
                                    Action1<BaseResponse> callback) {
        // Passes false as the extra toSubscribe argument, as checkIsCreateLuckGame and
        // findGroupForbid also do. The other view-taking methods in this class use the
        // three-argument overload.
        toSubscribe(service.updateGameGroupSetting(id, uid, gameCode, dayMax, singleMax,
                singleMin), baseView, false ,callback);
    }


    //***************************************************雷游戏********************************
    public void getGameThunderManySetting(String uid, BaseView baseView,
                                       Action1<List<ThunderManyBean>> callback) {
        // The response is mapped so the callback receives a List<ThunderManyBean> directly.
        toSubscribe(service.getGameThunderManySetting(uid).map(new HttpResultFunc<List<ThunderManyBean>>()), baseView , callback);
    }

    public void updateThunderManySetting(String uid, String type, String multiple,String game_type,
                                         String chatId, String settingEnable, String openId,
                                         BaseView baseView, Action1<BaseResponse> callback) {
        // Forwards the parameters in declaration order, with game_type between multiple and
        // chatId. Reordering them would still compile, because every one is a String.
        toSubscribe(service.updateThunderManySetting(uid, type, multiple, game_type, chatId,
                settingEnable, openId), baseView ,callback);
    }

    public void sendRedThunderMany(RequestBody requestBody, BaseView baseView,
                                   Action1<SendThunderManyBean> callback) {
        // Takes a caller-built RequestBody like sendRedPackNN, but maps the result so the callback
        // gets a SendThunderManyBean instead of a wrapper.
        toSubscribe(service.sendRedThunderMany(requestBody)
                .map(new HttpResultFunc<SendThunderManyBean>()), baseView , callback);
    }

    public void getThunderManyResult(String packId, BaseView baseView,
                                   Action1<String> callback) {
        // The mapped payload is a plain String.
        toSubscribe(service.getThunderManyResult(packId).map(new HttpResultFunc<String>()), baseView , callback);
    }
    //***************************************************牛牛游戏********************************
    public void updateGameCowSetting(String uid, String dayMax, String singleMax ,String singleMin,
                                    BaseView baseView,
                                    Action1<BaseResponse> callback) {
        // dayMax, singleMax and singleMin are passed as strings with no range or ordering check
        // here. A singleMin larger than singleMax is sent unchanged.
        toSubscribe(service.updateGameCowSetting(uid, dayMax, singleMax, singleMin), baseView , callback);
    }

    //***************************************************色子游戏********************************
    public void updateGameCaiSetting(String uid, String dayMax, String singleMax ,String singleMin,
                                     BaseView baseView,
                                     Action1<BaseResponse> callback) {
        // Same three limit strings as the cow setter, sent to the dice endpoint, also without any
        // check.
        toSubscribe(service.updateGameCaiSetting(uid, dayMax, singleMax,
                singleMin), baseView , callback);
    }


    //***************************************************湖南麻将********************************
    public void updateGameHuNanSetting(String uid, String dayMax, String singleMax,
                                     BaseView baseView,
                                     Action1<BaseResponse> callback) {
        // Unlike the cow and dice setters, this sends only dayMax and singleMax; there is no
        // singleMin parameter.
        toSubscribe(service.updateGameHuNanSetting(uid, dayMax, singleMax), baseView , callback);
    }

    /**
     * 检查是否需要创建幸运转盘游戏
     */
    public void checkIsCreateLuckGame(String uid,  BaseView baseView,
                                       Action1<BeanIsCreateLuckGame> callback) {
        // Mapped to BeanIsCreateLuckGame and subscribed with the false flag.
        toSubscribe(service.checkIsCreateLuckGame(uid).map(new HttpResultFunc<BeanIsCreateLuckGame>()), baseView, false , callback);
    }

    /**
     * 获取游戏类型
     */
    public void getGameLuckType(BaseView baseView,
                              Action1<BaseResponse<List<BeanGameLuckType>>> callback) {
        // Takes no request arguments; the type list arrives still inside its BaseResponse wrapper.
        toSubscribe(service.getGameLuckType(), baseView , callback);
    }

    public void updateGameLuckSetting(RequestBody requestBody, BaseView baseView,
                                                         Action1<BaseResponse> callback) {
        // Forwards a caller-built RequestBody unchanged; the result is left unmapped.
        toSubscribe(service.updateGameLuckSetting(requestBody), baseView ,callback);
    }

    /**
     * 获取幸运转盘游戏的具体内容，比如赔率，各种游戏玩法独立一个数据。
     */
    public void getLuckyTurntable(String encodeId, BaseView baseView,
                                  Action1<BaseResponse<List<BeanGameLuckRuleSetting>>> callback) {
        // encodeId is forwarded unchanged, and the wrapped rule-setting list is passed through
        // without mapping.
        toSubscribe(service.getLuckyTurntable(encodeId), baseView ,callback);
    }

    public void updateLuckyTurntable(String ruleId, String props, BaseView baseView,
                                  Action1<BaseResponse> callback) {
        // Sends ruleId and props as plain strings; props is not parsed or checked here.
        toSubscribe(service.updateLuckyTurntable(ruleId, props), baseView ,callback);
    }

    public void updateGroupForbid(String uid, String expand, BaseView baseView,
                                  Action1<BaseResponse> callback) {
        // expand is forwarded as given, and the BaseResponse reaches the callback unmapped.
        toSubscribe(service.updateGroupForbid(uid, expand), baseView ,callback);
    }

    public void findGroupForbid(String uid,  BaseView baseView,
                                Action1<BeanGroupForbid> callback) {
        // Reads the forbid setting back, mapped to BeanGroupForbid and subscribed with the false
        // flag.
        toSubscribe(service.findGroupForbid(uid).map(new HttpResultFunc<BeanGroupForbid>()), baseView, false , callback);
    }
}
