/*
 * Turns chat-screen requests into network calls. Each constructor stores one view interface, the
 * Context and a new ModelImpl. Each method hands its arguments to a ChatApiMethods,
 * GroupApiMethods or UploadFileMethods instance, together with a view and a callback object that
 * is given this presenter and handles the reply. The send, grab, game-setting and upload methods
 * build a {"data": {...}} JSON or multipart body and a signature string from "POST", the URL, a
 * timestamp, the body length, the MD5 of the access key and the MD5 of the timestamp plus token.
 * The MD5 of that signature and the same timestamp then go to the API factory. The token and
 * access key are read from AccountHelper again on every call rather than cached.
 */
package com.xp.im.ui.chat.presenter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseView;
import com.xp.im.http.apiMethods.ChatApiMethods;
import com.xp.im.http.apiMethods.GroupApiMethods;
import com.xp.im.http.apiMethods.UploadFileMethods;
import com.xp.im.model.ModelImpl;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChatPresenter implements ChatContract.Presenter {
    /**
     * The view fields have package visibility so that the callback classes in this package, which
     * hold the presenter, can reach them; for example, GroupTotalCallback reads groupInfoView. A
     * constructor sets only its own view field and leaves the others null.
     */
    ChatContract.MessageView settingView;
    ChatContract.ChatTextView chatView;
    ChatContract.RefreshView groupView;
    ChatContract.PhoneListView friendView;
    ChatContract.PackDetailView packDetailView;
    ChatContract.ThunderListView caiGameView;
    ChatContract.ThunderRecordView cowGameView;
    ChatContract.GroupDetailView huNanGameView;
    ChatContract.LuckGameView luckGameView;
    ChatContract.ThunderListLoadView thunderGameView;
    ChatContract.PackRecordView packListView;
    ChatContract.ErrorView packAuthView;
    ChatContract.ThunderSendView packView;
    ChatContract.ThunderSendResultView thunderResultView;
    ChatContract.PasswordView turntableView;
    ChatContract.GroupForbidView forbidView;
    ChatContract.ToastView groupInfoView;
    ChatContract.NoticeView redPackResultView;
    ChatContract.ChatResultView resultView;
    private ModelImpl model;
    /**
     * Used for every AccountHelper lookup (token, access key, account) and as the owner of the
     * pay-password dialog.
     */
    Context context;

    /**
     * Pick the constructor whose view the later calls will use. This one suits reportResult(user,
     * token), which reports to forbidView.
     */
    public ChatPresenter(ChatContract.GroupForbidView forbidView, Context context) {
        this.forbidView = forbidView;
        this.context = context;
        model = new ModelImpl(context);
    }

    public ChatPresenter(ChatContract.PasswordView turnView, Context context) {
        this.turntableView = turnView;
        this.context = context;
        model = new ModelImpl(context);
    }

    public ChatPresenter(Context context, ChatContract.ChatTextView chatView) {
        this.chatView = chatView;
        this.context = context;
        model = new ModelImpl(context);
    }

    /**
     * Needed for fetchPair and the three-argument cancelRequest, which both report to friendView.
     */
    public ChatPresenter(Context context, ChatContract.PhoneListView friendView) {
        this.friendView = friendView;
        this.context = context;
        model = new ModelImpl(context);
    }

    /**
     * Needed for fetchTriple, setFlag, submitQuad, removeItem(roomNo, packId), the four-argument
     * cancelRequest and all four upload methods, which all report to resultView.
     */
    public ChatPresenter(Context context, ChatContract.ChatResultView resultView) {
        this.resultView = resultView;
        this.context = context;
        model = new ModelImpl(context);
    }

    /**
     * Needed for removeItem(String), which reports to thunderResultView.
     */
    public ChatPresenter(ChatContract.ThunderSendResultView resultView, Context context) {
        this.thunderResultView = resultView;
        this.context = context;
        model = new ModelImpl(context);
    }

    public ChatPresenter(ChatContract.ErrorView packAuthView, Context context) {
        this.packAuthView = packAuthView;
        this.context = context;
        model = new ModelImpl(context);
    }

    /**
     * Needed for submitEleven and for fetchInfo(roomNo). The latter passes no view to the API, but
     * GroupTotalCallback shows its result through groupInfoView.
     */
    public ChatPresenter(ChatContract.ToastView groupInfoView, Context context) {
        this.groupInfoView = groupInfoView;
        this.context = context;
        model = new ModelImpl(context);
    }

    /**
     * Needed for removeItem(user, token, typeId), which reports to packDetailView.
     */
    public ChatPresenter(Context context, ChatContract.PackDetailView packDetailView) {
        this.context = context;
        this.packDetailView = packDetailView;
        model = new ModelImpl(context);
    }

    public ChatPresenter(Context context, ChatContract.MessageView view) {
        settingView = view;
        this.context = context;
        model = new ModelImpl(context);
    }

    public ChatPresenter(ChatContract.RefreshView groupView, Context context) {
        this.groupView = groupView;
        this.context = context;
        model = new ModelImpl(context);
    }

    public ChatPresenter(ChatContract.ThunderSendView packView, Context context) {
        this.packView = packView;
        this.context = context;
        model = new ModelImpl(context);
    }

    /**
     * Needed for both paged record calls: fetchPage for received records and removeItem(user,
     * currentPage) for sent records.
     */
    public ChatPresenter(ChatContract.PackRecordView packListView, Context context) {
        this.packListView = packListView;
        this.context = context;
        model = new ModelImpl(context);
    }

    /**
     * Needed for finishTask and cancelRequest(roomNo, name), which both report to huNanGameView.
     */
    public ChatPresenter(ChatContract.GroupDetailView huNanGameView, Context context) {
        this.huNanGameView = huNanGameView;
        this.context = context;
        model = new ModelImpl(context);
    }

    /**
     * Needed for updateThunderManySetting, which reports to thunderGameView.
     */
    public ChatPresenter(ChatContract.ThunderListLoadView thunderGameView, Context context) {
        this.thunderGameView = thunderGameView;
        this.context = context;
        model = new ModelImpl(context);
    }

    /**
     * Needed for the four-argument reportResult, which reports to caiGameView.
     */
    public ChatPresenter(ChatContract.ThunderListView caiGameView, Context context) {
        this.caiGameView = caiGameView;
        this.context = context;
        model = new ModelImpl(context);
    }

    public ChatPresenter(ChatContract.NoticeView resultView, Context context) {
        this.redPackResultView = resultView;
        this.context = context;
        model = new ModelImpl(context);
    }

    /**
     * Needed for the four-argument retryRequest, which reports to cowGameView.
     */
    public ChatPresenter(ChatContract.ThunderRecordView cowGameView, Context context) {
        this.cowGameView = cowGameView;
        this.context = context;
        model = new ModelImpl(context);
    }

    /**
     * Needed for loadAll, the seven-argument submitSeven, cancelRequest(user) and
     * retryRequest(user, token), which all report to luckGameView.
     */
    public ChatPresenter(ChatContract.LuckGameView luckGameView, Context context) {
        this.luckGameView = luckGameView;
        this.context = context;
        model = new ModelImpl(context);
    }

    /**
     * These are contract lifecycle hooks; the presenter holds nothing that they would need to set
     * up or release.
     */
    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void fetchTriple(String user, String token, String groupNo) {
        ChatApiMethods.getInstance().checkPackAuth(user, token, groupNo, resultView, new ResponseForwardAction(this));
    }

    @Override
    public void setFlag(String user, String token, boolean isLuck) {
        // isLuck is given only to LuckSwitchAction, not to the request, so it affects how the
        // pay-password check result is handled but not what is asked.
        ChatApiMethods.getInstance().checkHavePayPasswd(user, token, resultView, new LuckSwitchAction(this, isLuck));
    }

    @Override
    public void fetchInfo(String user, BaseView view) {
        // Uses the caller's view instead of a field, so it works whichever constructor built the
        // presenter.
        ChatApiMethods.getInstance9090().getGameThunderManySetting(user, view, new ThunderListAction(this, view));
    }

    @Override
    public void submitQuad(String user, String token, String groupNo, String typeId) {
        ChatApiMethods.getInstance().grapPack(user, token, groupNo, typeId, resultView, new ResponseCallback(this));
    }

    @Override
    public void removeItem(String user, String token, String typeId) {
        ChatApiMethods.getInstance().getPackDetail(user, token, typeId, packDetailView, new PackDetailCallback(this));
    }

    @Override
    public void fetchPage(String user, int currentPage) {
        // The token comes from AccountHelper, not from a parameter, and the page number is sent as
        // a decimal string, so page 2 becomes "2".
        ChatApiMethods.getInstance().packReceivedList(user, getToken(), String.valueOf(currentPage), packListView, new ReceiveRecordCallback(this));
    }

    @Override
    public void removeItem(String user, int currentPage) {
        ChatApiMethods.getInstance().packSendList(user, getToken(), String.valueOf(currentPage), packListView, new PackSendRecordCallback(this));
    }

    @Override
    public void fetchPair(String user, String phone) {
        ChatApiMethods.getInstance().addFriendFromContacts(user, getToken(), phone, friendView, new PhoneListCallback(this));
    }

    @Override
    public void cancelRequest(String user, String phone, String type) {
        ChatApiMethods.getInstance().invitedFriend(user, getToken(), phone, type, friendView, new LuckRuleCallback(this));
    }

    @Override
    public void fetchInfo(String roomNo) {
        // No view goes to the API here; the total arrives in GroupTotalCallback, which writes to
        // groupInfoView.
        GroupApiMethods.getInstance().getGroupTotalNum(roomNo, new GroupTotalCallback(this));
    }

    /**
     * EmptyResponseCallback discards the reply, so the caller gets no confirmation of the change.
     */
    @Override
    public void removeItem(String roomNo, String userNo, String type, String s) {
        // 屏蔽群消息
        ChatApiMethods.getInstance9090().setMsgDistrub(roomNo, userNo, type, s, new EmptyResponseCallback(this));
    }

    /**
     * The fetched do-not-disturb setting is delivered to StatusAction.
     */
    @Override
    public void retryRequest(String roomNo, String userNo, String type) {
        // 获取群消息免打扰设置
        ChatApiMethods.getInstance9090().getMsgDistrub(roomNo, userNo, type, new StatusAction(this));
    }

    @Override
    public void submitSeven(String user, String roomNo, String amount, String phone, String txt, String typeId, String token, BaseView view) {
        // The parameters do not map to keys by name. phone becomes "remark", txt is the plain pay
        // password that gets hashed, and the parameter called token fills "redPackTotle", while
        // the "token" key gets the stored token.
        String deccessKey = AccountHelper.getInstance(context).getAccessKey();
        String allUrl = AppConstants.WEB_BASE_URL + "red-restful/red/send/v1";
        // One timestamp is read and reused in payPwd, the signature and the API factory, so all
        // three agree.
        String time = CommonUtils.getTimeStamp();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", user);
        jsonObject.put("url", allUrl);
        jsonObject.put("groupNo", roomNo);
        jsonObject.put("money", amount);
        jsonObject.put("remark", phone);
        jsonObject.put("token", getToken());
        // The pay password hash is MD5 of (uppercase MD5 of txt + MD5 of access key + time).
        // Because the timestamp is folded in, the same password hashes differently on every
        // request.
        jsonObject.put("payPwd", CommonUtils.md5(CommonUtils.md5(txt).toUpperCase() + CommonUtils.md5(deccessKey) + time));
        jsonObject.put("type", typeId);
        jsonObject.put("redPackTotle", token);
        JSONObject json = new JSONObject();
        json.put("data", jsonObject);
        // This exact string is both signed (through its length) and sent, so nothing may change it
        // after this point.
        String body = json.toJSONString();
        // Request signature over method, URL, time, body length, key and token
        String sign = "POST" + allUrl + time + body.length() + CommonUtils.md5(deccessKey) + CommonUtils.md5(time + getToken());
        // Only the MD5 of the signature string is passed on, together with the same timestamp used
        // inside it.
        String md5Sign = CommonUtils.md5(sign);
        RequestBody bodya = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
        ChatApiMethods.getInstanceGroupGame(time, md5Sign).sendRedPackNN(bodya, view, new StringResponseAction(this, view));
    }

    /**
     * Each call reads the token anew, so the body and the signature of one request take separate
     * reads of it.
     */
    private String getToken() {
        return AccountHelper.getInstance(context).getToken();
    }

    @Override
    public void submitSix(String user, String roomNo, String token, String type, String typeId, String name, BaseView view) {
        // Only the request gets the user through formatId; GroupUpdateAction receives the raw user
        // and every other argument for its own use.
        ChatApiMethods.getInstance9090().updateGameGroupSetting(CommonUtils.formatId(user), roomNo, token, type, typeId, name,
                view, new GroupUpdateAction(this, user, token, roomNo, type, typeId, view));
    }

    @Override
    public void submitEleven(String user, String token, String roomNo, String type, String typeId, String way, String amount,
                             String phone, String budget, String phone11, String wayId) {
        // All eleven strings pass through unchanged. RedPackIdCallback shows the returned id
        // through groupInfoView, so this needs the ToastView constructor.
        ChatApiMethods.getInstance().sendRedPack(user, token, roomNo, type, typeId, way, amount, phone, budget, phone11, wayId,
                groupInfoView, new RedPackIdCallback(this));
    }

    @Override
    public void removeItem(String roomNo, String packId) {
        // A fresh timestamp and an empty signature are given here, unlike the signed POST methods.
        ChatApiMethods.getInstanceGroupGame(CommonUtils.getTimeStamp(), "").checkRedPackGame(roomNo, packId, resultView, new ResponseAction(this));
    }

    @Override
    public void cancelRequest(String user, String token, String packId, String secId) {
        // Here the token parameter fills "groupNo" and secId fills "type", while "token" again
        // takes the stored token.
        String deccessKey = AccountHelper.getInstance(context).getAccessKey();
        String allUrl = AppConstants.WEB_BASE_URL + "red-restful/red/robRed/v1";
        String time = CommonUtils.getTimeStamp();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", user);
        jsonObject.put("url", allUrl);
        jsonObject.put("redId", packId);
        jsonObject.put("groupNo", token);
        jsonObject.put("token", getToken());
        jsonObject.put("type", secId);
        JSONObject json = new JSONObject();
        json.put("data", jsonObject);
        String body = json.toJSONString();
        // The signature is built once before the branch; both branches send the same body with the
        // same timestamp.
        String sign = "POST" + allUrl + time + body.length() + CommonUtils.md5(deccessKey) + CommonUtils.md5(time + getToken());
        // Only a non-empty secId equal to OPTION_6 takes the result endpoint with
        // HuNanResultAction. A null, empty or any other secId posts to grepRedPackGame with
        // NullResultAction.
        if (!TextUtils.isEmpty(secId) && AppConstants.OPTION_6.equals(secId)) {
            RequestBody bodya = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
            ChatApiMethods.getInstanceGroupGame(time, CommonUtils.md5(sign)).grepRedPackGameResult(bodya, resultView, new HuNanResultAction(this));
        } else {
            RequestBody bodya = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
            ChatApiMethods.getInstanceGroupGame(time, CommonUtils.md5(sign)).grepRedPackGame(bodya, resultView, new NullResultAction(this));
        }
    }

    @Override
    public void updateThunderManySetting(String user, String roomNo, String money, String count, String mines,
                                         String odds, String rule, String state) {
        // user is not sent with the request; only RedPackAmountAction receives it, along with
        // state.
        ChatApiMethods.getInstance9090().updateThunderManySetting(roomNo, money, count, mines, odds, rule, state,
                thunderGameView, new RedPackAmountAction(this, user, state));
    }

    @Override
    public void submitEight(String user, String roomNo, String amount, String phone, String txt, String typeId, String token, String type, BaseView view) {
        // Same signed send flow as submitSeven, but the token parameter fills "buriedMine", type
        // fills "redPackTotle", and the call goes to sendRedThunderMany.
        String deccessKey = AccountHelper.getInstance(context).getAccessKey();
        String allUrl = AppConstants.WEB_BASE_URL + "red-restful/red/send/v1";
        String time = CommonUtils.getTimeStamp();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", user);
        jsonObject.put("url", allUrl);
        jsonObject.put("groupNo", roomNo);
        jsonObject.put("money", amount);
        jsonObject.put("remark", phone);
        jsonObject.put("token", getToken());
        jsonObject.put("payPwd", CommonUtils.md5(CommonUtils.md5(txt).toUpperCase() + CommonUtils.md5(deccessKey) + time));
        jsonObject.put("type", typeId);
        jsonObject.put("buriedMine", token);
        jsonObject.put("redPackTotle", type);
        JSONObject json = new JSONObject();
        json.put("data", jsonObject);
        String body = json.toJSONString();
        String sign = "POST" + allUrl + time + body.length() + CommonUtils.md5(deccessKey) + CommonUtils.md5(time + getToken());
        String md5Sign = CommonUtils.md5(sign);
        RequestBody bodya = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
        ChatApiMethods.getInstanceGroupGame(time, md5Sign).sendRedThunderMany(bodya, view, new ThunderBeanAction(this, view));
    }

    @Override
    public void removeItem(String s) {
        // Like the other read calls, this uses a fresh timestamp and an empty signature.
        ChatApiMethods.getInstanceGroupGame(CommonUtils.getTimeStamp(), "").getThunderManyResult(s, thunderResultView, new StringAction(this));
    }

    @Override
    public void retryRequest(String user, String token, String roomNo, String type) {
        ChatApiMethods.getInstance9090().updateGameCowSetting(user, token, roomNo, type, cowGameView, new CowGameRefreshAction(this));
    }

    @Override
    public void reportResult(String user, String token, String roomNo, String type) {
        ChatApiMethods.getInstance9090().updateGameCaiSetting(user, token, roomNo, type, caiGameView, new CaiGameRefreshAction(this));
    }

    @Override
    public void finishTask(String user, String token, String roomNo, String type) {
        // The request carries user, roomNo and type; the token argument is not passed on.
        ChatApiMethods.getInstance9090().updateGameHuNanSetting(user, roomNo, type, huNanGameView, new HuNanGameRefreshAction(this));
    }

    @Override
    public void cancelRequest(String roomNo, String name) {
        // The room number goes through CommonUtils.formatId before the lookup, and the detail is
        // reported to huNanGameView.
        GroupApiMethods.getInstance().getGroupDetail(CommonUtils.formatId(roomNo), name, huNanGameView, new GroupDetailAction(this));
    }

    @Override
    public void removeItem(String user, BaseView view) {
        // Unsigned call (empty signature) that reports to the caller's view through
        // LuckGameAction.
        ChatApiMethods.getInstanceGroupGame(CommonUtils.getTimeStamp(), "").checkIsCreateLuckGame(user, view, new LuckGameAction(this, view));
    }

    @Override
    public void loadAll() {
        ChatApiMethods.getInstanceGroupGame(CommonUtils.getTimeStamp(), "").getGameLuckType(luckGameView, new LuckTypeAction(this));
    }

    @Override
    public void submitSeven(String user, String roomNo, String type, String typeId, String token, String way, String manyStr) {
        String deccessKey = AccountHelper.getInstance(context).getAccessKey();
        // This posts to a different endpoint from the red-pack sends. It signs the same way but
        // sends no payPwd.
        String allUrl = AppConstants.WEB_BASE_URL + "save/group/game/v1";
        String time = CommonUtils.getTimeStamp();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user", user);
        jsonObject.put("url", allUrl);
        jsonObject.put("token", getToken());
        jsonObject.put("roomMark", roomNo);
        jsonObject.put("state", type);
        jsonObject.put("typeId", typeId);
        try {
            // The token parameter is the type name and is URL-encoded, so "a b" becomes "a+b".
            // UTF-8 is always supported by Java, so the fallback that stores the raw text is not
            // reached in practice.
            jsonObject.put("typeName", URLEncoder.encode(token, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.logError("ChatPresenter 转码出错：" + e);
            jsonObject.put("typeName", token);   // 转码失败，用原文
        }
        jsonObject.put("way", way);
        // The "id" key is added only when manyStr has text. With null or "", the key is left out
        // of the body and so also out of the signed length.
        if (!TextUtils.isEmpty(manyStr)) {
            jsonObject.put("id", manyStr);
        }
        JSONObject json = new JSONObject();
        json.put("data", jsonObject);
        String body = json.toJSONString();
        String sign = "POST" + allUrl + time + body.length() + CommonUtils.md5(deccessKey) + CommonUtils.md5(time + getToken());
        String md5Sign = CommonUtils.md5(sign);
        RequestBody bodya = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
        ChatApiMethods.getInstanceGroupGame(time, md5Sign).updateGameLuckSetting(bodya, luckGameView, new LuckGameShowLoadingAction(this));
    }

    @Override
    public void cancelRequest(String user) {
        ChatApiMethods.getInstance9090().getLuckyTurntable(user, luckGameView, new LuckRuleAction(this));
    }

    @Override
    public void retryRequest(String user, String token) {
        ChatApiMethods.getInstance9090().updateLuckyTurntable(user, token, luckGameView, new LuckGameHideLoadingAction(this));
    }

    @Override
    public void reportResult(String user, String token) {
        // SendNoticeCallback is handed the user so it can act on the result for that user.
        ChatApiMethods.getInstance9090().updateGroupForbid(user, token, forbidView, new SendNoticeCallback(this, user));
    }

    @Override
    public void cancelRequest(String user, BaseView view) {
        // Uses the caller's view, so any constructor works for this lookup.
        ChatApiMethods.getInstance9090().findGroupForbid(user, view, new GroupForbidCallback(this, view));
    }

    @Override
    public void saveRecord(String chatBean, String session, String path, ChatRecordDb packet) {
        // chatBean is read as a file path. The file goes up as a form part always named
        // chat_voice.amr, alongside a "data" part holding the JSON.
        String deccessKey = AccountHelper.getInstance(context).getAccessKey();
        String time = CommonUtils.getTimeStamp();
        String userNo = AccountHelper.getInstance(context).getAccount();
        String fileUrl = AppConstants.HTTP_BASE_URL + "fileServer/upload/voice";
        JSONObject data = new JSONObject();
        data.put("user", userNo);
        data.put("url", fileUrl);
        data.put("token", getToken());
        JSONObject json = new JSONObject();
        json.put("data", data);
        String bodyStr = json.toJSONString();
        File file = new File(chatBean);
        RequestBody fileBod = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "chat_voice.amr", fileBod)
                .addFormDataPart("data", bodyStr).build();
        String sign = "";
        try {
            // For a multipart body, contentLength() covers the file, the JSON part and the
            // boundaries, so the signed length is the full upload size. If this throws, the
            // signature stays empty and the upload is still sent.
            sign = "POST" + fileUrl + time + body.contentLength() + CommonUtils.md5(deccessKey) + CommonUtils.md5(time + getToken());
            LogUtils.logError("ChatPresenter length: " + body.contentLength());
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.logError("ChatPresenter updateAvatarNew 签名出错：" + e);
        }
        // UploadResultCallback gets the path, session, path argument and record so it can act on
        // the stored message once the upload finishes.
        UploadFileMethods.getInstance(time, CommonUtils.md5(sign))
                .uploadFileVoice(body, resultView,
                        new UploadResultCallback(this, chatBean, session, path, packet));
    }

    @Override
    public void uploadFile2(ChatRecordDb content, File file, String session, String path) {
        String deccessKey = AccountHelper.getInstance(context).getAccessKey();
        String time = CommonUtils.getTimeStamp();
        String userNo = AccountHelper.getInstance(context).getAccount();
        // Image uploads use their own endpoint and the part name chat_pic.png. Here any Exception
        // from contentLength() is caught, not only IOException.
        String fileUrl = AppConstants.HTTP_BASE_URL + "fileServer/upload/image";
        JSONObject data = new JSONObject();
        data.put("user", userNo);
        data.put("url", fileUrl);
        data.put("token", getToken());
        JSONObject json = new JSONObject();
        json.put("data", data);
        String bodyStr = json.toJSONString();
        RequestBody fileBod = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "chat_pic.png", fileBod)
                .addFormDataPart("data", bodyStr).build();
        String sign = "";
        try {
            sign = "POST" + fileUrl + time + body.contentLength() + CommonUtils.md5(deccessKey) + CommonUtils.md5(time + getToken());
            LogUtils.logError("ChatPresenter length: " + body.contentLength());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ChatPresenter updateAvatarNew 签名出错：" + e);
        }

        UploadFileMethods.getInstance(time, CommonUtils.md5(sign))
                .uploadFileImg(body, session, path, resultView, new UploadImageCallback(this, content));
    }

    @Override
    public void uploadFileAsync(ChatRecordDb content, File file, String session, String path) {
        String deccessKey = AccountHelper.getInstance(context).getAccessKey();
        String time = CommonUtils.getTimeStamp();
        String userNo = AccountHelper.getInstance(context).getAccount();
        // This signs and declares the voice upload URL even though the part is named chat_img.gif
        // and the call goes to uploadFileGifImg.
        String fileUrl = AppConstants.HTTP_BASE_URL + "fileServer/upload/voice";
        JSONObject data = new JSONObject();
        data.put("user", userNo);
        data.put("url", fileUrl);
        data.put("token", getToken());
        JSONObject json = new JSONObject();
        json.put("data", data);
        String bodyStr = json.toJSONString();
        RequestBody fileBod = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "chat_img.gif", fileBod)
                .addFormDataPart("data", bodyStr).build();
        String sign = "";
        try {
            sign = "POST" + fileUrl + time + body.contentLength() + CommonUtils.md5(deccessKey) + CommonUtils.md5(time + getToken());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ChatPresenter uploadFileGifImg 签名出错：" + e);
        }
        UploadFileMethods.getInstance(time, CommonUtils.md5(sign))
                .uploadFileGifImg(body, path, resultView, new UploadBodyCallback(this, content));
    }

    @Override
    public void saveRecord(ChatRecordDb content, String path, String session) {
        String deccessKey = AccountHelper.getInstance(context).getAccessKey();
        String time = CommonUtils.getTimeStamp();
        String userNo = AccountHelper.getInstance(context).getAccount();
        String fileUrl = AppConstants.HTTP_BASE_URL + "fileServer/upload/voice";
        JSONObject data = new JSONObject();
        data.put("user", userNo);
        data.put("url", fileUrl);
        data.put("token", getToken());
        JSONObject json = new JSONObject();
        json.put("data", data);
        String bodyStr = json.toJSONString();
        // The part name keeps the source extension, so "/x/clip.mp4" is sent as "file.mp4" and a
        // path with no dot is sent as "file".
        String endName = "";
        if (path.lastIndexOf(".") != -1) {
            endName = path.substring(path.lastIndexOf("."));
        }
        File file = new File(path);
        RequestBody fileBod = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "file" + endName, fileBod)
                .addFormDataPart("data", bodyStr).build();
        String sign = "";
        try {
            sign = "POST" + fileUrl + time + body.contentLength() + CommonUtils.md5(deccessKey) + CommonUtils.md5(time + getToken());
            LogUtils.logError("ChatPresenter length: " + body.contentLength());
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.logError("ChatPresenter updateAvatarNew 签名出错：" + e);
        }
        // This uses the generic uploadFile call; UploadSuccessCallback receives only the record.
        UploadFileMethods.getInstance(time, CommonUtils.md5(sign))
                .uploadFile(body, session, resultView, new UploadSuccessCallback(this, content));
    }

    /**
     * Offers to open pay-password setup. The positive button hands control to SetPasswordListener
     * with this presenter, and the negative button has no listener, so it only closes the dialog.
     */
    final void showSetPayPasswordDialog() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("还未设置支付密码，是否去设置？")
                .setPositiveButton("去设置", new SetPasswordListener(this))
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
        // The button can be fetched only after show(), because AlertDialog creates its buttons
        // when it is shown; fetching it earlier would return null.
        Button button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        button.setTextColor(Color.parseColor("#666666"));
    }
}
