/*
 * Presenter for the main screen and its related pages. Each method builds a request through
 * MainApiMethods or ChatApiMethods and passes one of this package's callback classes. Each
 * callback holds this presenter and reads its fields to reach the view, model and context. All
 * constructors run initialize, which creates the model and reads the account id and token once.
 * Transfers, pay-password reset and grabbing a transfer send a JSON body signed with an MD5 over
 * method, URL, timestamp, body length, device id and token.
 */
package com.xp.im.ui.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xp.im.AppConstants;
import com.xp.im.http.apiMethods.ChatApiMethods;
import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.model.ModelImpl;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.EncryptUtils;
import com.xp.im.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainPresenterImpl implements MainContract.MainPresenterApi {

    /**
     * Package-visible so the callback classes can reach the model, context, ids and views
     * directly.
     */
    ModelImpl model;
    Context context;
    /**
     * Read once in initialize. LoginCallback overwrites token after a new login, while userId
     * keeps the value read at construction.
     */
    String userId, token;
    /**
     * Only the view passed to the constructor is set; every other view field stays null.
     */
    MainContract.MainView mainView;
    MainContract.VerifyView verifyView;
    MainContract.ProductView productView;
    MainContract.TransferView transferView;
    MainContract.TransferDetailView transferDetailView;
    MainContract.TransferRecordView transferRecordView;
    MainContract.PayPasswordView payPasswordView;
    MainContract.GameListView gameView;
    MainContract.ErrorView errorView;

    /**
     * Each constructor stores its view and context first, because initialize builds the model and
     * reads AccountHelper from that context.
     */
    public MainPresenterImpl(Context context, MainContract.MainView mainView) {
        this.mainView = mainView;
        this.context = context;
        initialize();
    }

    public MainPresenterImpl(MainContract.VerifyView verifyView, Context context) {
        this.verifyView = verifyView;
        this.context = context;
        initialize();
    }

    public MainPresenterImpl(MainContract.ProductView productView, Context context) {
        this.productView = productView;
        this.context = context;
        initialize();
    }

    public MainPresenterImpl(MainContract.TransferView transferView, Context context) {
        this.transferView = transferView;
        this.context = context;
        initialize();
    }

    public MainPresenterImpl(MainContract.TransferDetailView transferDetailView, Context context) {
        this.transferDetailView = transferDetailView;
        this.context = context;
        initialize();
    }

    public MainPresenterImpl(MainContract.TransferRecordView transferRecordView, Context context) {
        this.transferRecordView = transferRecordView;
        this.context = context;
        initialize();
    }

    public MainPresenterImpl(MainContract.PayPasswordView payPasswordView, Context context) {
        this.payPasswordView = payPasswordView;
        this.context = context;
        initialize();
    }

    public MainPresenterImpl(MainContract.GameListView gameView, Context context) {
        this.gameView = gameView;
        this.context = context;
        initialize();
    }

    public MainPresenterImpl(MainContract.ErrorView errorView, Context context) {
        this.errorView = errorView;
        this.context = context;
        initialize();
    }

    /**
     * These values are read a single time, so later changes in AccountHelper do not reach userId
     * or token. Some methods below read AccountHelper again on every call instead.
     */
    private void initialize() {
        model = new ModelImpl(context);
        userId = AccountHelper.getInstance(context).getAccount();
        token = AccountHelper.getInstance(context).getToken();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    /**
     * The callback chain goes from JoinedGroupsCallback, which saves the groups through the model,
     * to SaveGroupsSubscriber, which refreshes mainView and posts events.
     */
    @Override
    public void loadJoinedGroups(String token) {
        MainActivity.isCreated = true;
        MainApiMethods.getInstance().getJoinedGroups(token, mainView, new JoinedGroupsCallback(this));
    }

    /**
     * Expects a JSON object with type, value, id and, for nickname changes, jid. A parse failure
     * or any exception thrown while applying the change is caught and logged.
     */
    @Override
    public void changeGroupInfo(String gson) {
        try {
            JSONObject jsonObject = JSON.parseObject(gson);
            LogUtils.logDebug("MainPresenter changeGroupInfo: " + jsonObject.getString("type") + "  " + jsonObject.getString("value") + "  " +
                    jsonObject.getString("id") + "  " + jsonObject.getString("jid"));
            String type = jsonObject.getString("type");
            String value = jsonObject.getString("value");
            String gid = jsonObject.getString("id");
            String jid = jsonObject.getString("jid");
            // jid is not checked here, so a nickname change without a jid still reaches
            // changeMemberNickname with a null jid.
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(value) || TextUtils.isEmpty(gid)) {
                LogUtils.logError("MainPresenter changeGroupInfo 所需数据有的为空  type: " + type + "   value: " + value + "  gid: " + gid);
                return;
            }
            // For example, type group_name with value Team and id 42 renames group 42 and then
            // refreshes the list. An unknown type updates nothing but still reaches
            // onGroupsChanged.
            if ("group_name".equals(type)) {
                model.changeGroupName(gid, value);
            } else if ("group_img".equals(type)) {
                model.changeGroupImg(gid, value);
            } else if ("group_announ".equals(type)) {
                model.changeGroupAnnoun(gid, value);
            } else if ("group_my_nick_name".equals(type)) {
                model.changeMemberNickname(gid, jid, value);
                // Only nickname changes report the group id as well, and they do so before the
                // general refresh below.
                mainView.onGroupNicknameChanged(gid);
            }
            mainView.onGroupsChanged();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("MainPresenter changeGroupInfo 转换 json 出错。。。。。。。");
        }
    }

    @Override
    public void loadUserInfo(String gson) {
        MainApiMethods.getInstance().getUserInfo(gson, new UserInfoCallback(this));
    }

    /**
     * Reads the token from AccountHelper at call time rather than using the token field.
     */
    @Override
    public void loadBalance(String userId) {
        MainApiMethods.getInstance("").getBalance(userId,
                AccountHelper.getInstance(context).getToken(), new BalanceSubscriber(this));
    }

    /**
     * The mobile number also becomes the account key for the cached referral code in
     * LoginCallback.
     */
    @Override
    public void login(String mobile, String countryCode, String passWord, boolean fromLiveActivity, boolean isSave) {
        MainApiMethods.getInstance("").getToken(mobile, countryCode, passWord,
                mainView, isSave, new LoginCallback(this, mobile, fromLiveActivity));
    }

    /**
     * Passing true sends the reply data to mainView.showShareUrl. Passing false sends the same
     * data to errorView.showError.
     */
    @Override
    public void loadShareUrl(boolean fromMainView) {
        if (fromMainView) {
            MainApiMethods.getInstance().getShareUrl(mainView, new ShareUrlCallback(this));
        } else {
            MainApiMethods.getInstance().getShareUrl(errorView, new ShareUrlFallbackCallback(this));
        }
    }

    @Override
    public void getRongToken2(String user, String password, String device) {
        MainApiMethods.getInstance().getRongToken(user, password, device, mainView, new RongTokenSubscriber(this));
    }

    @Override
    public void updateRongToken2(String user, String password, String device) {
        MainApiMethods.getInstance().updateRongToken(user, password, device, mainView, new RongTokenRefreshSubscriber(this));
    }

    /**
     * Account and token are read fresh from AccountHelper, as in loadDbProducts and buyDbProduct,
     * instead of from the fields set in initialize.
     */
    @Override
    public void checkVerified2() {
        String uid = AccountHelper.getInstance(context).getAccount();
        String auth = AccountHelper.getInstance(context).getToken();
        MainApiMethods.getInstance("").checkVerified(uid, auth, verifyView, new VerifyCallback(this));
    }

    @Override
    public void loadDbProducts() {
        String uid = AccountHelper.getInstance(context).getAccount();
        String auth = AccountHelper.getInstance(context).getToken();
        MainApiMethods.getInstance("").dbProductList(uid, auth, productView, new ProductListCallback(this));
    }

    @Override
    public void buyDbProduct(String productId, String channel, String payPsw) {
        String uid = AccountHelper.getInstance(context).getAccount();
        String auth = AccountHelper.getInstance(context).getToken();
        MainApiMethods.getInstance("").dbBuy(uid, auth, productId, channel, payPsw, productView, new ProductBuyCallback(this));
    }

    @Override
    public void checkTransfer(String orderId) {
        // The callback keeps orderId so the view is told which order the reply belongs to.
        MainApiMethods.getInstance("99").transferCheck(userId, token, orderId, transferView, new TransferCheckCallback(this, orderId));
    }

    @Override
    public void loadTransferRecords(int page) {
        // For example, page 3 is sent as "3" with a page size of "20".
        MainApiMethods.getInstance("99").getTransferRecord(userId, token, String.valueOf(page), "20", transferRecordView, new TransferRecordCallback(this));
    }

    @Override
    public void loadTransferDetail(String orderId) {
        MainApiMethods.getInstance(CommonUtils.getTimeStamp(), "").getTransferDetail(orderId, transferDetailView, new TransferDetailCallback(this));
    }

    @Override
    public void checkPayPasswordSet() {
        ChatApiMethods.getInstance().checkHavePayPasswd(userId, token, payPasswordView, new PayPasswordCheckCallback(this));
    }

    @Override
    public void setPayPassword(String payPassword) {
        // Uses the same request as changePayPassword, but passes an empty old password.
        MainApiMethods.getInstance9999().setPayPasswd(userId, token, "", payPassword, payPasswordView, new SetPayPasswordCallback(this));
    }

    @Override
    public void changePayPassword(String oldPassword, String newPassword) {
        MainApiMethods.getInstance9999().setPayPasswd(userId, token, oldPassword, newPassword, payPasswordView, new ChangePayPasswordCallback(this));
    }

    @Override
    public void checkOldPassword(String payPassword) {
        MainApiMethods.getInstance("99").checkOldPasswd(userId, token, payPassword, payPasswordView, new OldPasswordCheckCallback(this));
    }

    @Override
    public void transferMoney(String amount, String toUserName, String payPassword) {
        String imei = AccountHelper.getInstance(context).getImei();
        String url = AppConstants.WEB_BASE_URL + "red-restful/transfer/v1";
        String time = CommonUtils.getTimeStamp();
        JSONObject data = new JSONObject();
        data.put("user", userId);
        data.put("url", url);
        data.put("token", token);
        // The MD5 of the password is uppercased and joined with the MD5 of the device id and the
        // timestamp. The MD5 of that joined text is what gets sent, so the value differs with
        // every timestamp.
        data.put("payPwd", CommonUtils.md5(CommonUtils.md5(payPassword).toUpperCase() + CommonUtils.md5(imei) + time));
        data.put("toUserName", toUserName);
        data.put("money", amount);
        JSONObject params = new JSONObject();
        params.put("data", data);
        String json = params.toJSONString();
        // The string joins method, URL, timestamp, JSON length, the MD5 of the device id and the
        // MD5 of timestamp plus token. It must be built from the final JSON text, since the length
        // is part of it; a 120-character body contributes "120".
        String sign = "POST" + url + time + json.length() + CommonUtils.md5(imei) + CommonUtils.md5(time + token);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        // The same timestamp used in the password hash and the signature goes to the API factory,
        // together with the MD5 of the signature string.
        MainApiMethods.getInstance(time, CommonUtils.md5(sign)).transfer(body, transferView, new TransferMoneyCallback(this));
    }

    @Override
    public void saveLoginInfo2() {
        // The device id comes from EncryptUtils keyed by the user id, unlike the signed methods,
        // which take the IMEI from AccountHelper.
        String imei = EncryptUtils.getInstance(context).getDeviceId(userId);
        String deviceName = android.os.Build.MANUFACTURER + " - " + android.os.Build.MODEL;
        // For example, an Android 10 release gives the value "Android - 10".
        String deviceVersion = "Android" + " - " + android.os.Build.VERSION.RELEASE;
        String loginVersion = CommonUtils.getVersionName(context);
        MainApiMethods.getInstance9999().saveLoginInfo(userId, token, "Android", imei, deviceName,
                "", deviceVersion, loginVersion, mainView, new LoginInfoCallback(this));
    }

    @Override
    public void checkRedRain2() {
        // Both red-rain methods send the same request and differ only in their callback.
        // RedRainCheckCallback broadcasts the reply, while RedRainStartCallback posts start_anim
        // only for an id not yet recorded.
        MainApiMethods.getInstance(CommonUtils.getTimeStamp(), "").checkRedRain(userId, new RedRainCheckCallback(this));
    }

    @Override
    public void checkRedRainAndAnimate() {
        MainApiMethods.getInstance(CommonUtils.getTimeStamp(), "").checkRedRain(userId, new RedRainStartCallback(this));
    }

    @Override
    public void forgetPayPassword(String payPassword) {
        String imei = AccountHelper.getInstance(context).getImei();
        // The same URL text goes into the signature and into the url field of the payload.
        // Changing one of them without the other makes the two disagree.
        String url = AppConstants.APP_HTTP_PORT_PREFIX + "account/api/user/v1/restPayPassword.html";
        String time = CommonUtils.getTimeStamp();
        JSONObject data = new JSONObject();
        data.put("user", userId);
        data.put("url", AppConstants.APP_HTTP_PORT_PREFIX + "account/api/user/v1/restPayPassword.html");
        data.put("token", token);
        // Unlike transferMoney, the password goes through CommonUtils.encryptPassword, and no
        // timestamp is mixed into it here.
        data.put("payPassWord", CommonUtils.encryptPassword(payPassword));
        JSONObject params = new JSONObject();
        params.put("data", data);
        String json = params.toJSONString();
        String sign = "POST" + url + time + json.length() + CommonUtils.md5(imei) + CommonUtils.md5(time + token);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        // Same signing scheme as transferMoney, but the request is built through getInstance9999.
        MainApiMethods.getInstance9999(time, CommonUtils.md5(sign)).forgetResetPayPasswd(body, payPasswordView, new ForgetPasswordCallback(this));
    }

    @Override
    public void grabTransferMoney(String orderId) {
        // Same signing scheme as transferMoney, with only the order id in the payload; the reply
        // goes to ToastSubscriber.
        String imei = AccountHelper.getInstance(context).getImei();
        String url = AppConstants.WEB_BASE_URL + "red-restful/transferMoney/v1";
        String time = CommonUtils.getTimeStamp();
        JSONObject data = new JSONObject();
        data.put("user", userId);
        data.put("url", url);
        data.put("token", token);
        data.put("orderId", orderId);
        JSONObject params = new JSONObject();
        params.put("data", data);
        String json = params.toJSONString();
        String sign = "POST" + url + time + json.length() + CommonUtils.md5(imei) + CommonUtils.md5(time + token);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        MainApiMethods.getInstance(time, CommonUtils.md5(sign)).grapTransferMoney(body, transferDetailView, new ToastSubscriber(this));
    }

    @Override
    public void loadCustomerList() {
        MainApiMethods.getInstance(CommonUtils.getTimeStamp(), "").getCustomerList(new CustomerListSubscriber(this));
    }

    @Override
    public void loadThirdPartyBinding() {
        MainApiMethods.getInstance().getBindThird(userId, mainView, new BindThirdSubscriber(this));
    }

    @Override
    public void loadServerTime() {
        // Uses the raw current time in milliseconds as the timestamp argument, where the other
        // calls use CommonUtils.getTimeStamp.
        MainApiMethods.getInstance(String.valueOf(System.currentTimeMillis()), "").getServerTime(new ServerTimeSubscriber(this));
    }

    @Override
    public void loadGameGroups(int page) {
        // The reply is handed to EmptyResponseSubscriber, and no view is passed to the request.
        MainApiMethods.getInstance().getAllGameGroup(String.valueOf(page), "20", new EmptyResponseSubscriber(this));
    }

    @Override
    public void loadRedPackRooms(String roomId, String gameId, int page) {
        // roomId, gameId and the page go straight to the request, and the results reach gameView
        // through GameRedSubscriber.
        MainApiMethods.getInstance().getRedPackRoomList(roomId, gameId, String.valueOf(page), gameView, new GameRedSubscriber(this));
    }

    @Override
    public void loadGameBanner() {
        MainApiMethods.getInstance().getGameBanner(gameView, new GameBannerSubscriber(this));
    }

    @Override
    public void loadGameRoomList() {
        MainApiMethods.getInstance().getGameRoomList(gameView, new NewGameSubscriber(this));
    }
}
