/*
 * Groups the view contracts for the account and wallet screens together with one presenter
 * contract. Each nested view interface extends BaseView and lists the callbacks a screen receives
 * once a request finishes. AccountPresenter extends BasePresenter and lists the requests those
 * screens can start, from region lookups and SMS checks to recharges, withdrawals and profile
 * updates. The Action1 callbacks in this package deliver server results by calling view methods of
 * these names, for example showBankInfo, showPackList and setGender.
 */
package com.xp.im.ui.mine.presenter;

import android.graphics.Bitmap;

import com.xp.im.base.BasePresenter;
import com.xp.im.base.BaseView;
import com.xp.im.model.bean.BankInfoBean;
import com.xp.im.model.bean.MineRegionCityBean;
import com.xp.im.model.bean.MineRegionCountryBean;
import com.xp.im.model.bean.MineRegionProvinceBean;
import com.xp.im.model.bean.OrderDetailBean;
import com.xp.im.model.bean.PackListBean;
import com.xp.im.model.bean.RechargePaymentBean;
import com.xp.im.model.bean.RecommendListBean;
import com.xp.im.model.bean.WXPayBean;

import java.util.List;

public class AccountContract {
    /**
     * ShowSuccessFourCallback calls onChangeSuccess on the presenter's passwordStateView when its
     * request returns.
     */
    public interface ChangeNameView extends BaseView {
        void onChangeSuccess();
    }

    /**
     * BooleanCallback passes its Boolean straight into onLogoutChecked, so it expects a non-null
     * value because the value is unboxed.
     */
    public interface SetSexView extends BaseView {
        void onLogoutChecked(boolean isSet);
    }

    public interface SetPhoneView extends BaseView {
        void showMessage(String message);
    }

    public interface ChangePasswordView extends BaseView {
        void onSuccess();
    }

    /**
     * BankInfoCallback hands the loaded bean here unchanged.
     */
    public interface BankInfoView extends BaseView {
        void showBankInfo(BankInfoBean bean);
    }

    public interface BindPhoneView extends BaseView {
        void onSuccess();
    }

    public interface BindBankView extends BaseView {
        void onSuccess();
    }

    /**
     * Receives the whole response bean rather than a list, unlike the pack list views.
     */
    public interface RecommendView extends BaseView {
        void showRecommendList(RecommendListBean resultBean);
    }

    /**
     * The five pack list views declare the same single method. Keeping them as separate types lets
     * one presenter hold a different screen for each list, and PackListOneCallback through
     * PackListFourCallback each feed one of them.
     */
    public interface PackListView extends BaseView {
        void showPackList(List<PackListBean.ResultBean> list);
    }

    public interface PackListTwoView extends BaseView {
        void showPackList(List<PackListBean.ResultBean> list);
    }

    public interface PackListThreeView extends BaseView {
        void showPackList(List<PackListBean.ResultBean> list);
    }

    public interface PackListFourView extends BaseView {
        void showPackList(List<PackListBean.ResultBean> list);
    }

    public interface WithdrawView extends BaseView {
        void onDeleteSuccess();
    }

    /**
     * Gets both a plain success signal and the loaded order detail.
     */
    public interface OrderDetailView extends BaseView {
        void onSuccess();
        void showOrderDetail(OrderDetailBean orderDetailBean);
    }

    /**
     * Three outcomes of a recharge flow: a WeChat pay payload, a prepared payment string, or the
     * list of payment methods to choose from.
     */
    public interface RechargeView extends BaseView {
        void onWxPayData(WXPayBean payBean);
        void onPayDataReady(String data);
        void showPaymentList(List<RechargePaymentBean> list);
    }

    public interface PackListFiveView extends BaseView {
        void showPackList(List<PackListBean.ResultBean> list);
    }

    public interface EmailView extends BaseView {
        void showMessage(String message);
    }

    /**
     * Combines an upload result, a bitmap preview and text messages for the avatar screen.
     */
    public interface AvatarView extends BaseView{
        void onSuccess();
        void showBitmap(Bitmap bitmap);
        void showMessage(String message);
    }

    /**
     * Filled in three steps matching loadCountries, loadProvinces with a code, then loadCities
     * with a province code and a code.
     */
    public interface RegionView extends BaseView {
        void onCountriesLoaded(List<MineRegionCountryBean> list);
        void onProvincesLoaded(List<MineRegionProvinceBean> list);
        void onCitiesLoaded(List<MineRegionCityBean> list);
    }

    /**
     * BitmapCallback calls showImgCode, and SavePhoneCallback calls onPhoneChanged after the new
     * number is stored.
     */
    public interface ProfileView extends BaseView {
        void sendSmsCode();
        void showImgCode(Bitmap bitmap);
        void onCodeVerified(String code);
        void startCountDown();
        void onPhoneChanged(String phone);
    }

    public interface NicknameView extends BaseView{
        void setDetailEnabled(String status);
    }

    /**
     * Each setter refreshes one item of the settings screen. The Save callbacks call setPhone,
     * setGender and setArea after storing the value through the model. BindResultCallback calls
     * setWeixinBound or setQqBound.
     */
    public interface AccountSettingsView extends BaseView {
        void setWeixinBound();
        void setPhone(String phone);
        void setQqBound();
        void setGender(String gender);
        void setArea(String region);
        void setAvatar(String avatarUrl);
        void setNickname(String nickname);
    }

    public interface LogoutView extends BaseView {
        void onPasswdChanged();
    }

    /**
     * showPhone receives the phone number already masked.
     */
    public interface VerifyCodeView extends BaseView {
        void showChangePasswd();
        void showPhone(String maskPhone);
    }

    /**
     * Every method returns void, so results come back only through the view interfaces above and
     * never as return values.
     */
    public  interface AccountPresenter extends BasePresenter {
        void loadCountries();
        void loadProvinces(String code);
        void loadYueList(String spage, int limit, int type);
        void loadCities(String pcode,String code);
        void verifyPhone(String currentPw, String phone, String userId);
        void loadRecommendList(String uid, String moneytype, int page, int pageSize);
        void withdraw(String txlx, String cashjname, String jiaoyimm, String bankcard, String zfb_balance);
        void rechargeByCard(String mylx, String uid, String pcard, String zfb_balance, String transfer_money, String txlx, String cashjname, String channels_type);
        void submitRecharge(String token, String uid, String pgid, String pouttradeno, boolean pweb);
        void loadPayment();
        void sendSmsCode(String phone);
        void loadPackList(String uid, int ptype, int istype);
        void verifySmsCode(String phone, String code);
        void bindBankCard2(String user_id, String token, String pstyle);
        void showOldPasswordDialog();
        void setMsgShowDetail(String isShow);
        void loadRechargeList(String packId, int page, int type);
        void changePassword(String ppass, String pnewpass);
        void setPasswordSet();
        void deleteBankCard2(String key);
        void loadTransferList(String packId, int page, int type);
        void bindAlipay2(String user_id, String token);
        void loadMyBanks();
        void markRechargeDone(String key);
        void loadTixianList(String packId, int page, int type);
        void uploadPicture2(String localpath, String this_budongchanid);
        void getMsgShowDetail();
        void deleteOrder(String key);
        void loadOrderDetail(String key, String uid);
        void checkPhoneBound(String paramString);
        void updatePhoneNumber(String phone, String token);
        void updateAvatarOrNickname2(String type);
        void updateGender(String token, String gender);
        void uploadAvatar(String filepath);
        void updateRealName(String name, String token);
        void loadCaptcha(String type);
        void updatePhone(String phone,String password);
        void updatePhoneForView(String token, String phone);
        void updateRegion(String token, String country, String province, String city);
        void bindThirdId(String openId, String qqId);
        void loadPasswordState();
    }

}
