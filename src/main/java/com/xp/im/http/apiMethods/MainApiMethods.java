/*
 * Wraps MainApiService endpoints as callback-style calls. Each public method asks the service for
 * a request, maps it through HttpResultFunc when the callback wants a bean, and hands it to an
 * inherited toSubscribe overload with the caller's Action1. Which service an instance talks to is
 * fixed at construction: one of three ServiceGenerator factories, picked by constructor arity. The
 * static factories either build a fresh instance on every call or return a cached one. One cache
 * holds the empty-token instance and the other keeps only the most recently requested token.
 * Instances hold no state beyond their service.
 */
package com.xp.im.http.apiMethods;

import android.text.TextUtils;

import com.xp.im.base.BaseMethods;
import com.xp.im.base.BaseResponse;
import com.xp.im.base.BaseView;
import com.xp.im.http.ServiceGenerator;
import com.xp.im.http.apiService.MainApiService;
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

import rx.functions.Action1;

import java.util.List;

import okhttp3.RequestBody;

public class MainApiMethods extends BaseMethods {
    /**
     * Instance built with an empty token; it is assigned only inside getInstance(), under the
     * class lock and after a recheck, so that method creates it at most once.
     */
    private static volatile MainApiMethods instance;
    /**
     * Cached instance for the last token passed to getInstance(String), paired with that token in
     * the next field; both are replaced together whenever a different token is requested.
     */
    private static volatile MainApiMethods instance99;
    private static volatile String instance99Token;

    /**
     * Set once by whichever constructor ran; every request method below goes through it.
     */
    private MainApiService service;

    public MainApiMethods(String token) {
        service = ServiceGenerator.createService(MainApiService.class, token);
    }

    /**
     * Builds the service through the group-game factory, which also receives the group value.
     */
    public MainApiMethods(String token, String GameGroup) {
        service = ServiceGenerator.createServiceGroupGame(MainApiService.class, token, GameGroup);
    }

    /**
     * The third argument is never read; only the three-argument signature matters, selecting
     * createService9999 instead of the factory used by the two-argument constructor.
     */
    public MainApiMethods(String token, String GameGroup, String _99) {
        service = ServiceGenerator.createService9999(MainApiService.class, token, GameGroup);
    }

    /**
     * Not cached: every call builds a new instance and a new service.
     */
    public static MainApiMethods getInstance(String token, String gameGroup) {
        return new MainApiMethods(token, gameGroup);
    }

    /**
     * Passes an empty string only to reach the three-argument constructor; also uncached.
     */
    public static MainApiMethods getInstance9999(String token, String gameGroup) {
        return new MainApiMethods(token, gameGroup, "");
    }

    public static MainApiMethods getInstance() {
        // 采用双重校验机制，确保通过同一个ApiMethods实例访问接口
        if (instance == null) {
            synchronized (MainApiMethods.class) {
                if (instance == null) {
                    instance = new MainApiMethods("");
                }
            }
        }
        return instance;
    }

    /**
     * Unlike getInstance(), this cache is keyed by token: the same token again returns the cached
     * instance, and a different one replaces it. For example, getInstance("a") twice yields one
     * object, getInstance("b") then builds a new one, and a later getInstance("a") builds yet
     * another. TextUtils.equals counts two nulls as equal, so repeated null tokens also reuse the
     * instance.
     */
    public static MainApiMethods getInstance(String token) {
        // 采用双重校验机制，确保通过同一个ApiMethods实例访问接口
        if (instance99 == null || !TextUtils.equals(token, instance99Token)) {
            synchronized (MainApiMethods.class) {
                // Checked again under the lock so that two threads arriving with the same new
                // token build only one instance.
                if (instance99 == null || !TextUtils.equals(token, instance99Token)) {
                    instance99 = new MainApiMethods(token);
                    instance99Token = token;
                }
            }
        }
        return instance99;
    }

    public static MainApiMethods getInstance9999() {
        // Goes through the token cache with an empty token, so it returns the createService-built
        // instance shared with getInstance(""), not one from the three-argument constructor.
        return getInstance("");
    }

    public void getJoinedGroups(String token, BaseView view, Action1<AllGroupBean> responseCallback) {
        // The callback receives the AllGroupBean produced by the HttpResultFunc mapping, not the
        // service's raw response; the same holds for every method below that calls map.
        toSubscribe(service.getJoinedGroups(token).map(new HttpResultFunc<>()), responseCallback);
    }

    public void getUserInfo(String token, Action1<MineUserInfoBean> responseCallback) {
        toSubscribe(service.getUserInfo(token).map(new HttpResultFunc<>()), responseCallback);
    }

    public void getBalance(String token, String tokenId, Action1<MainBalanceBean> responseCallback) {
        toSubscribe(service.getBalance(token, tokenId).map(new HttpResultFunc<>()), responseCallback);
    }

    /**
     * Four paths. An empty or null currency selects the two-argument service call; any other value
     * selects the three-argument one. Then canceled picks the toSubscribe overload that takes the
     * view plus false; otherwise the view is not used. For example, currency "" with canceled
     * false sends getToken(token, type) with only the callback.
     */
    public void getToken(String token, String type, String currency, BaseView view, boolean canceled, Action1<TokenBean> responseCallback) {
        if (TextUtils.isEmpty(currency)) {
            if (canceled) {
                toSubscribe(service.getToken(token, type).map(new HttpResultFunc<>()), view, false, responseCallback);
            } else {
                toSubscribe(service.getToken(token, type).map(new HttpResultFunc<>()), responseCallback);
            }
        } else {
            if (canceled) {
                toSubscribe(service.getToken(token, type, currency).map(new HttpResultFunc<>()), view, false, responseCallback);
            } else {
                toSubscribe(service.getToken(token, type, currency).map(new HttpResultFunc<>()), responseCallback);
            }
        }
    }

    /**
     * Not mapped: the callback receives the whole BaseResponse, as with every method here whose
     * callback type is BaseResponse.
     */
    public void checkVerified(String token, String mode, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.checkVerified(token, mode), view, responseCallback);
    }

    public void dbProductList(String token, String payType, BaseView view, Action1<DBProductBean> responseCallback) {
        toSubscribe(service.dbProductList(token, payType).map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void dbBuy(String token, String productId, String num, String payType, String processMethod, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.dbBuy(token, productId, num, payType, processMethod), view, responseCallback);
    }

    public void transferCheck(String name, String userid, String money, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.transferCheck(name, userid, money), view, responseCallback);
    }

    /**
     * Field-based overload whose result maps to TransferBean; the RequestBody overload of the same
     * name further down maps to a String instead.
     */
    public void transfer(String name, String userid, String oldMoney, String newMoney, String money, BaseView view, Action1<TransferBean> responseCallback) {
        toSubscribe(service.transfer(name, userid, oldMoney, newMoney, money).map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void getTransferRecord(String name, String page, String pageSize, String type, BaseView view, Action1<List<TransferDetailBean>> responseCallback) {
        toSubscribe(service.getTransferRecord(name, page, pageSize, type).map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void setPayPasswd(String name, String userid, String money, String pass, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.setPayPasswd(name, userid, money, pass), view, responseCallback);
    }

    /**
     * The two checkOldPasswd overloads differ only in whether a view is handed to toSubscribe.
     */
    public void checkOldPasswd(String name, String userid, String oldpasswd, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.checkOldPasswd(name, userid, oldpasswd), responseCallback);
    }

    public void checkOldPasswd(String name, String userid, String oldpasswd, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.checkOldPasswd(name, userid, oldpasswd), view, responseCallback);
    }

    public void getUserAvatarAndNickname(String userId, Action1<UserPicAndNameBean> callback) {
        toSubscribe(service.getUserAvatarAndNickname(userId).map(new HttpResultFunc<>()), callback);
    }

    public void transfer(RequestBody body, BaseView view, Action1<String> responseCallback) {
        toSubscribe(service.transfer(body).map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void getTransferDetail(String transferId, BaseView basemethod, Action1<TransferDetailNewBean> responseCallback) {
        toSubscribe(service.getTransferDetail(transferId).map(new HttpResultFunc<>()), basemethod, responseCallback);
    }

    public void saveLoginInfo(String token, String deviceType, String equipmentName, String equipmentId, String IP, String platformModel, String osRegion, String osLanguage, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.saveLoginInfo(token, deviceType, equipmentName, equipmentId, IP, platformModel, osRegion, osLanguage), responseCallback);
    }

    public void checkRedRain(String token, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.checkRedRain(token), responseCallback);
    }

    public void forgetResetPayPasswd(RequestBody body, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.resetPayPasswd(body), view, responseCallback);
    }

    public void grapTransferMoney(RequestBody body, BaseView view, Action1<String> responseCallback) {
        toSubscribe(service.grapTransferMoney(body).map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void getCustomerList(Action1<List<CustomerBean>> responseCallback) {
        toSubscribe(service.getCustomerList().map(new HttpResultFunc<>()), responseCallback);
    }

    public void getBindThird(String token, BaseView baseView, Action1<BindThirdBean> responseCallback) {
        // Uses the overload taking the view and false, as getRongToken and updateRongToken do
        // below.
        toSubscribe(service.getBindThird(token).map(new HttpResultFunc<>()), baseView, false, responseCallback);
    }


    /**
     * Callback gets BaseResponse<String> directly, without HttpResultFunc, so it reads the payload
     * from the response itself; getShareUrl works the same way.
     */
    public void getServerTime(Action1<BaseResponse<String>> responseCallback) {
        toSubscribe(service.getServerTime(), responseCallback);
    }

    public void getAllGameGroup(String token, String gameId, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.getAllGameGroup(token, gameId), responseCallback);
    }

    public void getRedPackRoomList(String vcmodule, String token, String groupId, BaseView baseView, Action1<GameRedBean> responseCallback) {
        toSubscribe(service.getRedPackRoomList(vcmodule, token, groupId).map(new HttpResultFunc<>()), baseView, responseCallback);
    }

    public void getRongToken(String token, String name, String portraitUri, BaseView view, Action1<RongTokenBean> responseCallback) {
        toSubscribe(service.getRongToken(token, name, portraitUri).map(new HttpResultFunc<>()), view, false, responseCallback);
    }

    public void updateRongToken(String token, String type, String id, BaseView view, Action1<RongTokenBean> responseCallback) {
        toSubscribe(service.updateRongToken(token, type, id).map(new HttpResultFunc<>()), view, false, responseCallback);
    }

    public void getGameBanner(BaseView view, Action1<List<BeanMainGameBanner>> responseCallback) {
        toSubscribe(service.getGameBanner().map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void getGameRoomList(BaseView view, Action1<List<BeanMainGameNew>> responseCallback) {
        toSubscribe(service.getGameRoomList().map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void getShareUrl(BaseView view, Action1<BaseResponse<String>> responseCallback) {
        toSubscribe(service.getShareUrl(), view, responseCallback);
    }
}
