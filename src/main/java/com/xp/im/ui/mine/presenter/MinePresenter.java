/*
 * Presenter shared by many account and wallet screens: each constructor stores the context plus
 * the one or two views that screen uses, and initModel caches the model and current account id.
 * Most methods either check input and reply through a view toast, or forward the call to
 * MineApiMethods, UploadFileMethods or XmppManager with a view and a callback object built with
 * this presenter. The signed calls first wrap their fields in a "data" JSON object. They then
 * build a string from the HTTP verb, url, timestamp, body length, md5 of the secret key and md5 of
 * timestamp plus token, and hand its md5 and the same timestamp to the API factory. A method only
 * works on a presenter built with the view it reads, since every other view field stays null. The
 * dialog field is shared by the dialog methods and cleared by destroy.
 */
package com.xp.im.ui.mine.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseView;
import com.xp.im.http.apiMethods.MineApiMethods;
import com.xp.im.http.apiMethods.UploadFileMethods;
import com.xp.im.model.ModelImpl;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.ToastUtils;
import com.xp.im.xmpp.XmppManager;

import rx.Observable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件路径：com.xp.im.ui.mine.presenter
 * 文件描述：我的相关Presenter
 */
public class MinePresenter implements AccountContract.AccountPresenter {

    /**
     * Used to build dialogs and edit texts, and to reach AccountHelper and ModelImpl; it must be
     * set before initModel runs.
     */
    Context context;
    /**
     * Each constructor fills only the view field or fields for its own parameter type, so the rest
     * stay null; the field names do not always match their types (realNameView holds an EmailView,
     * for example), so go by the type.
     */
    AccountContract.AccountSettingsView uploadView;
    AccountContract.PackListFiveView packListView;
    AccountContract.RechargeView rechargeView;
    AccountContract.EmailView realNameView;
    AccountContract.WithdrawView orderDeleteView;
    AccountContract.OrderDetailView orderDetailView;
    AccountContract.PackListTwoView tixianListView;
    AccountContract.PackListFourView yueListView;
    AccountContract.PackListThreeView paymentView;
    AccountContract.PackListView transferListView;
    AccountContract.RegionView regionListView;
    AccountContract.ChangePasswordView alipayView;
    AccountContract.NicknameView regionView;
    AccountContract.BindBankView bankCardView;
    AccountContract.BankInfoView myBanksView;
    AccountContract.BindPhoneView deleteCardView;
    AccountContract.SetPhoneView tixianView;
    AccountContract.RecommendView recommendView;
    AccountContract.SetSexView passwordCheckView;
    AccountContract.ChangeNameView passwordStateView;
    AccountContract.VerifyCodeView payView;
    AccountContract.ProfileView phoneView;
    AccountContract.LogoutView toastView;
    /**
     * Holds the latest dialog from showDialog or showOldPasswordDialog; each new one replaces the
     * reference without dismissing the old one, so destroy only reaches the latest.
     */
    private AlertDialog dialog = null;

    /**
     * Both are filled once by initModel, so userId keeps the account read at construction even if
     * the stored account changes later.
     */
    ModelImpl modelImpl;
    String userId;

    /**
     * Set only by the constructor that takes an AvatarView.
     */
    private AccountContract.AvatarView profileView;

    // Entry points for the callback classes, which cannot reach the private dialog methods
    static void accessShowMessageDialog(MinePresenter presenter, int messageId) {
        presenter.showMessageDialog(messageId);
    }

    static void accessShowDialog(MinePresenter presenter, int messageId, DialogInterface.OnClickListener positiveListener) {
        presenter.showDialog(messageId, positiveListener);
    }

    /**
     * Overloads are chosen by the static type of the view argument; passing an object whose
     * declared type implements two of these view interfaces does not compile because the call is
     * ambiguous.
     */
    public MinePresenter(Context context, AccountContract.AvatarView profileView) {
        this.context = context;
        this.profileView = profileView;
        // initModel must come after context is assigned, because it looks up ModelImpl and
        // AccountHelper through it.
        initModel();
    }

    /**
     * 实名认证
     *
     * @param context
     * @param realNameView
     */
    public MinePresenter(Context context, AccountContract.EmailView realNameView) {
        this.context = context;
        this.realNameView = realNameView;
        initModel();
    }

    /**
     * 获取我的钱包数据
     *
     * @param context
     * @param packListView
     */
    public MinePresenter(Context context, AccountContract.PackListFiveView packListView) {
        this.context = context;
        this.packListView = packListView;
        initModel();
    }

    /**
     * 处理个人信息修改界面逻辑的构造方法
     *
     * @param context
     * @param uploadView
     */
    public MinePresenter(Context context, AccountContract.AccountSettingsView uploadView) {
        this.context = context;
        this.uploadView = uploadView;
        initModel();
    }

    public MinePresenter(Context context, AccountContract.PackListThreeView paymentView) {
        this.context = context;
        this.paymentView = paymentView;
        initModel();
    }

    /**
     * 充值-获取充值选项
     *
     * @param context
     * @param rechargeView
     */
    public MinePresenter(Context context, AccountContract.RechargeView rechargeView) {
        this.context = context;
        this.rechargeView = rechargeView;
        initModel();
    }

    /**
     * Sets two views so one presenter can serve loadPayment and submitRecharge through
     * rechargeView, and loadOrderDetail and markRechargeDone through orderDetailView.
     */
    public MinePresenter(Context context, AccountContract.RechargeView rechargeView, AccountContract.OrderDetailView orderDetailView) {
        this.context = context;
        this.rechargeView = rechargeView;
        this.orderDetailView = orderDetailView;
        initModel();
    }

    public MinePresenter(Context context, AccountContract.RecommendView recommendView) {
        this.context = context;
        this.recommendView = recommendView;
        initModel();
    }

    /**
     * 加载区域列表
     *
     * @param context
     * @param regionListView
     */
    public MinePresenter(Context context, AccountContract.RegionView regionListView) {
        this.context = context;
        this.regionListView = regionListView;
        initModel();
    }

    /**
     * 绑定支付宝
     *
     * @param context
     * @param alipayView
     */
    public MinePresenter(Context context, AccountContract.ChangePasswordView alipayView) {
        this.context = context;
        this.alipayView = alipayView;
        initModel();
    }

    public MinePresenter(Context context, AccountContract.NicknameView regionView) {
        this.regionView = regionView;
        this.context = context;
        initModel();
    }

    /**
     * 绑定银行卡
     *
     * @param context
     * @param bankCardView
     */
    public MinePresenter(Context context, AccountContract.BindBankView bankCardView) {
        this.context = context;
        this.bankCardView = bankCardView;
        initModel();
    }

    /**
     * 我的银行卡
     *
     * @param context
     * @param myBanksView
     */
    public MinePresenter(Context context, AccountContract.BankInfoView myBanksView) {
        this.context = context;
        this.myBanksView = myBanksView;
        initModel();
    }

    public MinePresenter(Context context, AccountContract.BindPhoneView deleteCardView) {
        this.context = context;
        this.deleteCardView = deleteCardView;
        initModel();
    }

    /**
     * 我的钱包-主页-提现
     *
     * @param context
     * @param tixianView
     */
    public MinePresenter(Context context, AccountContract.SetPhoneView tixianView) {
        this.context = context;
        this.tixianView = tixianView;
        initModel();
    }

    /**
     * 我的钱包 - 主页 - 余额 - 三方交易
     *
     * @param context
     * @param transferListView
     */
    public MinePresenter(Context context, AccountContract.PackListView transferListView) {
        this.context = context;
        this.transferListView = transferListView;
        initModel();
    }


    public MinePresenter(Context context, AccountContract.PackListFourView yueListView) {
        this.context = context;
        this.yueListView = yueListView;
        initModel();
    }

    /**
     * 订单已支付或已撤销
     *
     * @param context
     * @param orderDeleteView
     * @param orderDetailView
     */
    public MinePresenter(Context context, AccountContract.WithdrawView orderDeleteView, AccountContract.OrderDetailView orderDetailView) {
        // deleteOrder reports to orderDeleteView, while loadOrderDetail and markRechargeDone on
        // the same instance report to orderDetailView.
        this.context = context;
        this.orderDeleteView = orderDeleteView;
        this.orderDetailView = orderDetailView;
        initModel();
    }

    public MinePresenter(Context context, AccountContract.OrderDetailView orderDetailView) {
        this.context = context;
        this.orderDetailView = orderDetailView;
        initModel();
    }

    /**
     * 提现相关
     *
     * @param context
     * @param tixianListView
     */
    public MinePresenter(Context context, AccountContract.PackListTwoView tixianListView) {
        this.context = context;
        this.tixianListView = tixianListView;
        initModel();
    }

    public MinePresenter(Context context, AccountContract.SetSexView passwordCheckView) {
        this.context = context;
        this.passwordCheckView = passwordCheckView;
        initModel();
    }

    /**
     * 处理重设支付密码界面
     *
     * @param context
     * @param passwordStateView
     */
    public MinePresenter(Context context, AccountContract.ChangeNameView passwordStateView) {
        this.context = context;
        this.passwordStateView = passwordStateView;
        initModel();
    }

    public MinePresenter(Context context, AccountContract.LogoutView toastView) {
        this.context = context;
        this.toastView = toastView;
        initModel();
    }

    /**
     * 处理修改手机界面的逻辑方法
     *
     * @param context
     * @param phoneView
     */
    public MinePresenter(Context context, AccountContract.ProfileView phoneView) {
        this.context = context;
        this.phoneView = phoneView;
        initModel();
    }

    public MinePresenter(Context context, AccountContract.VerifyCodeView payView) {
        this.context = context;
        this.payView = payView;
        initModel();
    }


    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Read from AccountHelper on every call rather than cached like userId; each signed request
     * reads it twice, once into the body and once into the signature string.
     */
    final String getToken() {
        return AccountHelper.getInstance(context).getToken();
    }

    /**
     * Caches the model singleton and the account id for every later request.
     */
    private void initModel() {
        modelImpl = ModelImpl.getInstance(context);
        userId = AccountHelper.getInstance(context).getAccount();
    }

    /**
     * An OK button with no listener only closes the dialog.
     */
    private void showMessageDialog(int messageId) {
        showDialog(messageId, null);

    }

    /**
     * Title and OK label are fixed string resources; only the message and the OK listener change
     * between callers.
     */
    private void showDialog(int messageId, DialogInterface.OnClickListener positiveListener) {
        dialog = new AlertDialog.Builder(context).setTitle(R.string.tips).setMessage(messageId)
                .setPositiveButton(R.string.ok, positiveListener).create();
        dialog.show();
    }

    @Override
    public void showOldPasswordDialog() {
        final EditText editText = new EditText(context);
        editText.setMaxLines(1);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        dialog = new AlertDialog.Builder(context).setTitle(R.string.account_security_check_old_dialog_title)
                .setView(editText, 40, 30, 40, 0)
                .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, new OldPasswordClickListener(this, editText)).create();
        dialog.show();
        // getButton has to run after show(), because the dialog's buttons do not exist before it
        // is shown and the lookup would return null.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public void changePassword(String newPasswd, String rePasswd) {
        if (!TextUtils.isEmpty(newPasswd) && !TextUtils.isEmpty(rePasswd)) {
            if (!newPasswd.equals(rePasswd)) {
                toastView.showToast(R.string.change_passwd_passwd_different);
            } else {
                toastView.showProgress();
                XmppManager.getInstance().changePassword(newPasswd).subscribe(new ChangePasswordSubscriber(this));
            }
        } else {
            toastView.showToast(R.string.change_passwd_not_empty);
        }
    }

    @Override
    public void updateRealName(String oid, String realName) {
        MineApiMethods.getInstance().updateUserRealName(oid, realName, realNameView, new SaveRealNameCallback(this, realName));
    }

    @Override
    public void updatePhone(String oid, String phone) {
        MineApiMethods.getInstance().updateUserPhone(oid, phone, uploadView, new SavePhoneAndShowCallback(this, phone));
    }

    @Override
    public void updateGender(String oid, String gender) {
        MineApiMethods.getInstance().updateUserGender(oid, gender, uploadView, new SaveGenderCallback(this, gender));
    }

    @Override
    public void updateRegion(String oid, String country, String province, String city) {
        MineApiMethods.getInstance().updateUserRegion(oid, country + "," + province + "," + city, uploadView, new SaveRegionCallback(this, country, province, city));
    }

    @Override
    public void loadCaptcha(String phone) {
        loadBitmap(phone, phoneView, new BitmapCallback(this));
    }

    private void loadBitmap(String phone, BaseView view, rx.functions.Action1<Bitmap> callback) {
        // Progress is shown before the work starts. CodeImageLoader runs on the io scheduler and
        // its result is delivered on the Android main thread. Success goes through
        // BitmapProgressCallback, which wraps the given callback, and errors go through
        // HideProgressErrorCallback; the view parameter is any BaseView.
        view.showProgress();
        Observable.create(new CodeImageLoader(this, phone)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BitmapProgressCallback(this, callback), new HideProgressErrorCallback(this));
    }

    @Override
    public void verifyPhone(String oid, String phone, String smsCode) {
        if (TextUtils.isEmpty(phone)) {
            phoneView.showToast(R.string.check_phone_not_empty);
        } else if (!CommonUtils.isPhoneValid(phone)) {
            phoneView.showToast(R.string.personal_info_phone_illegal);
        } else {
            sendSmsCode(phone);
        }
    }

    @Override
    public void checkPhoneBound(String phone) {
        MineApiMethods.getInstance99().checkPhoneIsBind(userId, getToken(), phone, phoneView, new ShowSuccessCallback2(this));
    }

    @Override
    public void sendSmsCode(String phone) {
        MineApiMethods.getInstance().getSMSCode(phone, phoneView, new ShowFailureCallback(this));
    }

    @Override
    public void verifySmsCode(String phone, String smsCode) {
        if (TextUtils.isEmpty(phone)) {
            phoneView.showToast(R.string.check_phone_not_empty);
        } else if (!CommonUtils.isPhoneValid(phone)) {
            phoneView.showToast(R.string.personal_info_phone_illegal);
        } else if (TextUtils.isEmpty(smsCode)) {
            phoneView.showToast(R.string.check_phone_sms_code_not_empty);
        } else {
            MineApiMethods.getInstance().checkSMSCode(phone, smsCode, phoneView, new ShowMessageCallback2(this, phone));
        }
    }

    @Override
    public void loadCountries() {
        MineApiMethods.getInstance().getAllCountry(regionListView, new RegionCountryCallback(this));
    }

    @Override
    public void loadProvinces(String country) {
        MineApiMethods.getInstance().getAllProvince(country, regionListView, new RegionProvinceCallback(this));
    }

    @Override
    public void loadCities(String country, String province) {
        MineApiMethods.getInstance().getAllCities(country, province, regionListView, new RegionCityCallback(this));
    }

    @Override
    public void updatePhoneForView(String oid, String phone) {
        MineApiMethods.getInstance().updateUserPhone(oid, phone, payView, new SavePhoneCallback2(this, phone));
    }

    @Override
    public void uploadPicture2(String t, String filePath) {
        if (!CommonUtils.isFilePathValid(filePath)) {
            ToastUtils.showToast(context, "\u6587\u4ef6\u8def\u5f84\u4e3a\u7a7a\u6216\u6587\u4ef6\u65e0\u6548: " + filePath);
            return;
        }
        File mFile = new File(filePath);
        UploadFileMethods.getInstance().uploadPicture(mFile, uploadView, new UploadAvatarCallback(this, t));
    }


    @Override
    public void updateAvatarOrNickname2(String nickname) {
        MineApiMethods.getInstance99().updateAvatarOrNickname(userId, getToken(), nickname, "", uploadView, new ChangeNicknameCallback(this, nickname));
    }

    @Override
    public void setMsgShowDetail(String isShow) {
        MineApiMethods.getInstance().setNewMsgIsShowDetail(userId, isShow, new NoopCallback(this));
    }

    @Override
    public void getMsgShowDetail() {
        MineApiMethods.getInstance().getNewMsgIsShowDetail(userId, new StatusCallback(this));
    }

    @Override
    public void loadPackList(String orderType, int page, int pageSize) {
        MineApiMethods.getInstance(CommonUtils.getTimestamp()).getPackList(userId, orderType, String.valueOf(page), String.valueOf(pageSize), packListView, new PackListCallback(this));
    }

    @Override
    public void loadPayment() {
        MineApiMethods.getInstance(CommonUtils.getTimestamp()).getPayment(rechargeView, new RechargePaymentCallback(this));
    }

    @Override
    public void submitRecharge(String user, String money, String payId, String orderType, boolean isWeChat) {
        String str = AccountHelper.getInstance(context).getSecretKey();
        String url = AppConstants.WEB_BASE_URL + "red-restful/save/order/v1";
        String timestamp = CommonUtils.getTimestamp();
        //封装Json条件
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", user);
        jsonObject.put("url", url);
        jsonObject.put("money", money);
        jsonObject.put("token", getToken());
        jsonObject.put("payId", payId);
        jsonObject.put("type", orderType);
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("data", jsonObject);
        String bodyJsonStr = bodyJson.toJSONString();
        int length = bodyJsonStr.length();
        String methodWithUrl = "POST" + url + timestamp + length + CommonUtils.md5(str) + CommonUtils.md5(timestamp + getToken());
        RequestBody reBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyJsonStr);
        // The isWeChat flag chooses between rechargePayWX with WXPayCallback and rechargePay with
        // PayOrderCallback; both use the same signed body and url.
        if (isWeChat) {
            MineApiMethods.getInstance(timestamp, CommonUtils.md5(methodWithUrl)).rechargePayWX(reBody, rechargeView, new WXPayCallback(this));
        } else {
            MineApiMethods.getInstance(timestamp, CommonUtils.md5(methodWithUrl)).rechargePay(reBody, rechargeView, new PayOrderCallback(this));
        }
    }

    @Override
    public void rechargeByCard(String user, String money, String payId, String orderType, String cardNo, String accountHolder, String card, String phone) {
        String str = AccountHelper.getInstance(context).getSecretKey();
        String url = AppConstants.WEB_BASE_URL + "red-restful/save/order/v1";
        String timestamp = CommonUtils.getTimestamp();
        //封装Json条件
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", user);
        jsonObject.put("url", url);
        jsonObject.put("money", money);
        jsonObject.put("token", getToken());
        jsonObject.put("payId", payId);
        jsonObject.put("type", orderType);
        jsonObject.put("cardNo", cardNo);
        jsonObject.put("idCard", card);
        jsonObject.put("phoneNo", phone);
        try {
            // URLEncoder form-encodes the holder name, so a space becomes "+" ("A B" becomes
            // "A+B"); if encoding throws, for example on a null name, cardName is left out of the
            // body and the request still goes out.
            jsonObject.put("cardName", URLEncoder.encode(accountHolder, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("data", jsonObject);
        String bodyJsonStr = bodyJson.toJSONString();
        int length = bodyJsonStr.length();
        String methodWithUrl = "POST" + url + timestamp + length + CommonUtils.md5(str) + CommonUtils.md5(timestamp + getToken());
        RequestBody reBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyJsonStr);
        MineApiMethods.getInstance(timestamp, CommonUtils.md5(methodWithUrl)).rechargePay(reBody, rechargeView, new PayStatusCallback(this));
    }

    /**
     * 加载订单详情
     *
     * @param orderId
     * @param payId
     */
    @Override
    public void loadOrderDetail(String orderId, String payId) {
        // Unsigned like the list loaders; results go to orderDetailView.
        MineApiMethods.getInstance(CommonUtils.getTimestamp()).getOrderDetail(orderId, payId, orderDetailView, new OrderDetailCallback(this));
    }

    /**
     * 删除某条订单
     *
     * @param orderId
     */
    @Override
    public void deleteOrder(String orderId) {
        String str = AccountHelper.getInstance(context).getSecretKey();
        String url = AppConstants.WEB_BASE_URL + "red-restful/red/robRed/v1";
        String timestamp = CommonUtils.getTimestamp();
        //封装Json条件
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", userId);
        jsonObject.put("url", url);
        jsonObject.put("token", getToken());
        jsonObject.put("orderId", orderId);
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("data", jsonObject);
        String bodyJsonStr = bodyJson.toJSONString();
        int length = bodyJsonStr.length();
        String methodWithUrl = "DELETE" + url + timestamp + length + CommonUtils.md5(str) + CommonUtils.md5(timestamp + getToken());
        RequestBody reBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyJsonStr);
        MineApiMethods.getInstance(timestamp, CommonUtils.md5(methodWithUrl)).orderDelete(reBody, orderDeleteView, new ClearCacheCallback(this));
    }

    /**
     * 将订单更改为已转账状态
     *
     * @param orderId
     */
    @Override
    public void markRechargeDone(String orderId) {
        String str = AccountHelper.getInstance(context).getSecretKey();
        String url = AppConstants.WEB_BASE_URL + "red-restful/order/" + orderId + "/upd/v1";
        String timestamp = CommonUtils.getTimestamp();
        //封装Json条件
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", userId);
        jsonObject.put("url", url);
        jsonObject.put("token", getToken());
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("data", jsonObject);
        String bodyJsonStr = bodyJson.toJSONString();
        int length = bodyJsonStr.length();
        String methodWithUrl = "POST" + url + timestamp + length + CommonUtils.md5(str) + CommonUtils.md5(timestamp + getToken());
        RequestBody reBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyJsonStr);
        MineApiMethods.getInstance(timestamp, CommonUtils.md5(methodWithUrl)).rechargeDone(reBody, orderId, orderDetailView, new OrderRefreshCallback(this));
    }

    @Override
    public void loadYueList(String orderType, int page, int pageSize) {
        MineApiMethods.getInstance(CommonUtils.getTimestamp()).getYueList(userId, orderType, String.valueOf(page), String.valueOf(pageSize), yueListView, new PackListOneCallback(this));
    }

    @Override
    public void loadRechargeList(String orderType, int page, int pageSize) {
        MineApiMethods.getInstance(CommonUtils.getTimestamp()).getRechargeList(userId, orderType, String.valueOf(page), String.valueOf(pageSize), paymentView, new PackListTwoCallback(this));
    }

    @Override
    public void loadTixianList(String orderType, int page, int pageSize) {
        MineApiMethods.getInstance(CommonUtils.getTimestamp()).getTiXianList(userId, orderType, String.valueOf(page), String.valueOf(pageSize), tixianListView, new PackListThreeCallback(this));
    }

    @Override
    public void loadTransferList(String orderType, int page, int pageSize) {
        MineApiMethods.getInstance(CommonUtils.getTimestamp()).getTransferList(userId, orderType, String.valueOf(page), String.valueOf(pageSize), transferListView, new PackListFourCallback(this));
    }

    @Override
    public void loadRecommendList(String user, String code, int page, int pageSize) {
        String str = AccountHelper.getInstance(context).getSecretKey();
        String url = AppConstants.WEB_BASE_URL + "red-restful/user/recommend/v1";
        String timestamp = CommonUtils.getTimestamp();
        //封装Json条件
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", user);
        jsonObject.put("url", url);
        jsonObject.put("code", code);
        jsonObject.put("page", page);
        jsonObject.put("row", pageSize);
        jsonObject.put("token", getToken());
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("data", jsonObject);
        String bodyJsonStr = bodyJson.toJSONString();
        int length = bodyJsonStr.length();
        String methodWithUrl = "POST" + url + timestamp + length + CommonUtils.md5(str) + CommonUtils.md5(timestamp + getToken());
        RequestBody reBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyJsonStr);
        MineApiMethods.getInstance(timestamp, CommonUtils.md5(methodWithUrl)).getRecommendList(reBody, recommendView, new RecommendCallback(this));
    }

    @Override
    public void bindBankCard2(String accountHolder, String bankCardNo, String bankName) {
        String str = AccountHelper.getInstance(context).getSecretKey();
        String url = AppConstants.WEB_BASE_URL + "red-restful/save/bankcard/v1";
        String timestamp = CommonUtils.getTimestamp();
        //封装Json条件
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", userId);
        jsonObject.put("url", url);
        jsonObject.put("cardNo", bankCardNo);
        try {
            jsonObject.put("accountHolder", URLEncoder.encode(accountHolder, "UTF-8"));
            jsonObject.put("backColor", URLEncoder.encode(bankName, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.logError("MinePresenter \u8f6c\u7801\u51fa\u9519\uff1a" + e);
            jsonObject.put("accountHolder", accountHolder);
            jsonObject.put("backColor", bankName);
        }
        jsonObject.put("token", getToken());
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("data", jsonObject);
        String bodyJsonStr = bodyJson.toJSONString();
        int length = bodyJsonStr.length();
        String methodWithUrl = "POST" + url + timestamp + length + CommonUtils.md5(str) + CommonUtils.md5(timestamp + getToken());
        RequestBody reBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyJsonStr);
        MineApiMethods.getInstance(timestamp, CommonUtils.md5(methodWithUrl)).bindBankCard(reBody, bankCardView, new ShowSuccessCallback(this));
    }

    @Override
    public void bindAlipay2(String alipayCard, String alipayName) {
        String str = AccountHelper.getInstance(context).getSecretKey();
        String url = AppConstants.WEB_BASE_URL + "red-restful/save/alipayAccount/v1";
        String timestamp = CommonUtils.getTimestamp();
        //封装Json条件
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", userId);
        jsonObject.put("url", url);
        jsonObject.put("cardNo", alipayCard);
        try {
            jsonObject.put("accountHolder", URLEncoder.encode(alipayName, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.logError("MinePresenter \u8f6c\u7801\u51fa\u9519\uff1a" + e);
            jsonObject.put("accountHolder", alipayName);
        }
        jsonObject.put("token", getToken());
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("data", jsonObject);
        String bodyJsonStr = bodyJson.toJSONString();
        int length = bodyJsonStr.length();
        String methodWithUrl = "POST" + url + timestamp + length + CommonUtils.md5(str) + CommonUtils.md5(timestamp + getToken());
        RequestBody reBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyJsonStr);
        MineApiMethods.getInstance(timestamp, CommonUtils.md5(methodWithUrl)).bindAlipay(reBody, alipayView, new ShowSuccessTwoCallback(this));
    }

    @Override
    public void loadMyBanks() {
        String str = AccountHelper.getInstance(context).getSecretKey();
        String url = AppConstants.WEB_BASE_URL + "red-restful/bankcard/all/v1";
        String timestamp = CommonUtils.getTimestamp();
        //封装Json条件
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", userId);
        jsonObject.put("url", url);
        jsonObject.put("token", getToken());
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("data", jsonObject);
        String bodyJsonStr = bodyJson.toJSONString();
        int length = bodyJsonStr.length();
        String methodWithUrl = "POST" + url + timestamp + length + CommonUtils.md5(str) + CommonUtils.md5(timestamp + getToken());
        RequestBody reBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyJsonStr);
        MineApiMethods.getInstance(timestamp, CommonUtils.md5(methodWithUrl)).getMyBanks(reBody, myBanksView, new BankInfoCallback(this));
    }

    @Override
    public void deleteBankCard2(String bankCardId) {
        String str = AccountHelper.getInstance(context).getSecretKey();
        String url = AppConstants.WEB_BASE_URL + "red-restful/del/bankcard/v1";
        String timestamp = CommonUtils.getTimestamp();
        //封装Json条件
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", userId);
        jsonObject.put("url", url);
        jsonObject.put("token", getToken());
        jsonObject.put("id", bankCardId);
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("data", jsonObject);
        String bodyJsonStr = bodyJson.toJSONString();
        int length = bodyJsonStr.length();
        String methodWithUrl = "DELETE" + url + timestamp + length + CommonUtils.md5(str) + CommonUtils.md5(timestamp + getToken());
        RequestBody reBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyJsonStr);
        MineApiMethods.getInstance(timestamp, CommonUtils.md5(methodWithUrl)).deleteBankCard(reBody, deleteCardView, new ShowSuccessThreeCallback(this));
    }

    @Override
    public void updatePhoneNumber(String oid, String phoneNumber) {
        MineApiMethods.getInstance().updateUserPhone(oid, phoneNumber, phoneView, new SavePhoneCallback(this, phoneNumber));
    }

    @Override
    public void withdraw(String bankId, String money, String orderType, String accountNo, String payPwd) {
        String str = AccountHelper.getInstance(context).getSecretKey();
        String url = AppConstants.WEB_BASE_URL + "red-restful/cash/v1";
        String timestamp = CommonUtils.getTimestamp();
        //封装Json条件
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", userId);
        jsonObject.put("url", url);
        jsonObject.put("token", getToken());
        jsonObject.put("bankId", bankId);
        jsonObject.put("money", money);
        jsonObject.put("type", orderType);
        jsonObject.put("accountNo", accountNo);
        jsonObject.put("payPwd", CommonUtils.md5(CommonUtils.md5(payPwd).toUpperCase() + CommonUtils.md5(str) + timestamp));
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("data", jsonObject);
        String bodyJsonStr = bodyJson.toJSONString();
        int length = bodyJsonStr.length();
        String methodWithUrl = "POST" + url + timestamp + length + CommonUtils.md5(str) + CommonUtils.md5(timestamp + getToken());
        RequestBody reBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyJsonStr);
        MineApiMethods.getInstance(timestamp, CommonUtils.md5(methodWithUrl)).tixian(reBody, tixianView, new ShowMessageCallback(this));
    }

    @Override
    public void bindThirdId(String oid, String thirdId) {
        // Signs with CommonUtils.getSign over the cached userId joined to the secret key, with no
        // timestamp; the callback keeps oid for after the reply.
        String sign = CommonUtils.getSign(userId + AccountHelper.getInstance(context).getSecretKey());
        MineApiMethods.getInstance().updateThirdId(oid, thirdId, sign, userId, uploadView, new BindResultCallback(this, oid));
    }

    @Override
    public void loadPasswordState() {
        // Results go to passwordCheckView, a SetSexView, through BooleanCallback.
        MineApiMethods.getInstance().getIsSetPasswd(userId, passwordCheckView, new BooleanCallback(this));
    }

    @Override
    public void setPasswordSet() {
        // Sends the pay password stored in AccountHelper with the fixed flag "1" and reports to
        // passwordStateView.
        String psd = AccountHelper.getInstance(context).getPayPassword();
        MineApiMethods.getInstance().updateIsSetPasswd(psd, userId, "1", passwordStateView, new ShowSuccessFourCallback(this));
    }

    @Override
    public void uploadAvatar(String imagePath) {
        String str = AccountHelper.getInstance(context).getSecretKey();
        String timestamp = CommonUtils.getTimestamp();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", userId);
        String url = AppConstants.HTTP_BASE_URL + "fileServer/upload/pic";
        jsonObject.put("url", url);
        jsonObject.put("token", getToken());
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("data", jsonObject);
        String data = bodyJson.toJSONString();
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(imagePath));
        RequestBody reBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "head_icon.png", fileBody)
                .addFormDataPart("data", data)
                .build();
        // contentLength is declared to throw IOException, hence the try; if it fails, sign stays
        // empty and its md5 is still passed, so the upload is attempted anyway.
        String sign = "";
        try {
            sign = "POST" + url + timestamp + reBody.contentLength() + CommonUtils.md5(str) + CommonUtils.md5(timestamp + getToken());
            LogUtils.logError("MinePresenter length: " + reBody.contentLength());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("MinePresenter updateAvatarNew \u7b7e\u540d\u51fa\u9519\uff1a" + e);
        }
        UploadFileMethods.getInstance(timestamp, CommonUtils.md5(sign)).uploadAvatarNew(reBody, uploadView, new AvatarUploadCallback(this));
    }
}
