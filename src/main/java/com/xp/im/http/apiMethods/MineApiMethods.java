/*
 * Exposes MineApiService endpoints as callback methods. Each gets a request from the service, maps
 * it through HttpResultFunc when the callback wants a bean rather than a BaseResponse, and passes
 * it to an inherited toSubscribe overload with the caller's view and callback. The service is
 * fixed at construction by either ServiceGenerator.createService or createServiceGroupGame. Two
 * lazily built cached instances, both with an empty token, sit beside factories that return a
 * fresh group-game instance on every call. The four updateUser methods share one endpoint and
 * differ only in which field they fill.
 */
package com.xp.im.http.apiMethods;

import com.xp.im.base.BaseMethods;
import com.xp.im.base.BaseResponse;
import com.xp.im.base.BaseView;
import com.xp.im.http.ServiceGenerator;
import com.xp.im.http.apiService.MineApiService;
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

import rx.functions.Action1;

import java.util.List;

import okhttp3.RequestBody;

public class MineApiMethods extends BaseMethods {
    /**
     * Two separately cached objects, filled by getInstance() and getInstance99() respectively;
     * both are built with the same empty token through createService, so their services are
     * configured identically.
     */
    private static volatile MineApiMethods instance;
    private static volatile MineApiMethods instance99;
    private MineApiService service;

    public MineApiMethods(String token) {
        service = ServiceGenerator.createService(MineApiService.class, token);
    }

    /**
     * Despite taking only a token, this goes through the two-argument constructor with an empty
     * group. It therefore uses createServiceGroupGame, not the single-argument createService
     * constructor, and builds a new instance on every call.
     */
    public static MineApiMethods getInstance(String token) {
        return new MineApiMethods(token, "");
    }


    public MineApiMethods(String token, String GameGroup) {
        service = ServiceGenerator.createServiceGroupGame(MineApiService.class, token, GameGroup);
    }

    /**
     * Also uncached; each call creates a new service for the given token and group.
     */
    public static MineApiMethods getInstance(String token, String groupId) {
        return new MineApiMethods(token, groupId);
    }


    public static MineApiMethods getInstance() {
        // 采用双重校验机制，确保通过同一个ApiMethods实例访问接口
        if (instance == null) {
            synchronized (MineApiMethods.class) {
                if (instance == null) {
                    instance = new MineApiMethods("");
                }
            }
        }
        return instance;
    }

    /**
     * Same double-checked pattern as getInstance(), but it fills its own field, so the first call
     * to each method builds a separate instance.
     */
    public static MineApiMethods getInstance99() {
        // 采用双重校验机制，确保通过同一个ApiMethods实例访问接口
        if (instance99 == null) {
            synchronized (MineApiMethods.class) {
                if (instance99 == null) {
                    instance99 = new MineApiMethods("");
                }
            }
        }
        return instance99;
    }

    /**
     * updateUserInfo takes name, phone, sex and region in that order. Each of these four methods
     * fills one slot and sends empty strings for the rest; for example, updateUserPhone(token, p,
     * …) sends (token, "", p, "", "").
     */
    public void updateUserRealName(String token, String name, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.updateUserInfo(token, name, "", "", ""), view, responseCallback);
    }

    public void updateUserPhone(String token, String phone, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.updateUserInfo(token, "", phone, "", ""), view, responseCallback);
    }

    public void updateUserGender(String token, String sex, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.updateUserInfo(token, "", "", sex, ""), view, responseCallback);
    }

    public void updateUserRegion(String token, String region, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.updateUserInfo(token, "", "", "", region), view, responseCallback);
    }

    public void checkImgCode(String token, String code, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.checkImgCode(token, code), view, responseCallback);
    }

    public void checkPhoneIsBind(String token, String phone, String code, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.checkPhoneIsBind(token, phone, code), view, responseCallback);
    }

    /**
     * Nothing here links this call to checkSMSCode, so the caller must keep the phone and pass the
     * same value when checking the received code.
     */
    public void getSMSCode(String phone, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.getSMSCode(phone), view, responseCallback);
    }

    public void checkSMSCode(String phone, String code, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.checkSMSCode(phone, code), view, responseCallback);
    }

    /**
     * getAllProvince takes a country id and getAllCities a country plus province id, so callers
     * walk country, province, city in that order.
     */
    public void getAllCountry(BaseView view, Action1<List<MineRegionCountryBean>> responseCallback) {
        toSubscribe(service.getAllCountry().map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void getAllProvince(String countryId, BaseView view, Action1<List<MineRegionProvinceBean>> responseCallback) {
        toSubscribe(service.getAllProvince(countryId).map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void getAllCities(String countryId, String provinceId, BaseView view, Action1<List<MineRegionCityBean>> responseCallback) {
        toSubscribe(service.getAllCities(countryId, provinceId).map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void updateAvatarOrNickname(String token, String avatar, String name, String type, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.updateAvatarOrNickname(token, avatar, name, type), view, responseCallback);
    }

    /**
     * No view is passed, so this and getNewMsgIsShowDetail use the callback-only toSubscribe
     * overload.
     */
    public void setNewMsgIsShowDetail(String token, String isDetail, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.setNewMsgIsShowDetail(token, isDetail), responseCallback);
    }

    public void getNewMsgIsShowDetail(String token, Action1<StatusBean> responseCallback) {
        toSubscribe(service.getNewMsgIsShowDetail(token).map(new HttpResultFunc<>()), responseCallback);
    }

    /**
     * Argument order here is pageSize before pageIndex, the reverse of the four list methods
     * further down; each is forwarded to the service as given.
     */
    public void getPackList(String name, String pageSize, String pageIndex, String flag, BaseView view, Action1<PackListBean> responseCallback) {
        toSubscribe(service.getPackList(name, pageSize, pageIndex, flag).map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void getPayment(BaseView view, Action1<List<RechargePaymentBean>> responseCallback) {
        toSubscribe(service.getPayment().map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void getOrderDetail(String token, String orderId, BaseView view, Action1<OrderDetailBean> responseCallback) {
        toSubscribe(service.getOrderDetail(token, orderId).map(new HttpResultFunc<>()), view, responseCallback);
    }

    /**
     * Not mapped: the callback gets the BaseResponse<String> itself, and rechargePayWX below
     * likewise gets BaseResponse<WXPayBean>.
     */
    public void rechargePay(RequestBody body, BaseView view, Action1<BaseResponse<String>> responseCallback) {
        toSubscribe(service.rechargePay(body), view, responseCallback);
    }

    public void rechargePayWX(RequestBody body, BaseView view, Action1<BaseResponse<WXPayBean>> responseCallback) {
        toSubscribe(service.rechargePayWX(body), view, responseCallback);
    }

    public void orderDelete(RequestBody body, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.orderDelete(body), view, responseCallback);
    }

    /**
     * These four list methods take pageIndex before pageSize and all map to PackListBean; they
     * differ only in the service endpoint they call.
     */
    public void getYueList(String userid, String pageIndex, String pageSize, String code, BaseView view, Action1<PackListBean> responseCallback) {
        toSubscribe(service.getYueList(userid, pageIndex, pageSize, code).map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void getRechargeList(String userid, String pageIndex, String pageSize, String code, BaseView view, Action1<PackListBean> responseCallback) {
        toSubscribe(service.getRechargeListBean(userid, pageIndex, pageSize, code).map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void getTiXianList(String userid, String pageIndex, String pageSize, String code, BaseView view, Action1<PackListBean> responseCallback) {
        toSubscribe(service.getTiXianListBean(userid, pageIndex, pageSize, code).map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void getTransferList(String userid, String pageIndex, String pageSize, String code, BaseView view, Action1<PackListBean> responseCallback) {
        toSubscribe(service.getTransferListBean(userid, pageIndex, pageSize, code).map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void getRecommendList(RequestBody body, BaseView view, Action1<RecommendListBean> responseCallback) {
        toSubscribe(service.getRecommendList(body).map(new HttpResultFunc<>()), view, responseCallback);
    }


    /**
     * The body is built by the caller. This and the other bank and withdrawal calls below forward
     * it and return the raw BaseResponse, except getMyBanks, which maps to BankInfoBean.
     */
    public void bindBankCard(RequestBody body, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.bindBankCard(body), view, responseCallback);
    }

    public void bindAlipay(RequestBody body, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.bindAlipay(body), view, responseCallback);
    }

    public void getMyBanks(RequestBody body, BaseView view, Action1<BankInfoBean> responseCallback) {
        toSubscribe(service.getMyBanks(body).map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void deleteBankCard(RequestBody body, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.deleteBankCard(body), view, responseCallback);
    }

    public void tixian(RequestBody body, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.tixian(body), view, responseCallback);
    }

    public void rechargeDone(RequestBody body, String url, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.rechargeDone(body, url), view, responseCallback);
    }

    public void updateThirdId(String token, String type, String id, String thirdId, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.updateThirdId(token, type, id, thirdId), view, responseCallback);
    }

    /**
     * Mapped to Boolean, so the callback receives the flag itself rather than a response wrapper.
     */
    public void getIsSetPasswd(String token, BaseView view, Action1<Boolean> responseCallback) {
        toSubscribe(service.getIsSetPasswd(token).map(new HttpResultFunc<>()), view, responseCallback);
    }

    public void updateIsSetPasswd(String token, String code, String isNeednotPassword, BaseView view, Action1<BaseResponse> responseCallback) {
        toSubscribe(service.updateIsSetPasswd(token, code, isNeednotPassword), view, responseCallback);
    }
}
