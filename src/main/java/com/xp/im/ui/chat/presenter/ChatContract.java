/*
 * Declares the chat presenter's request methods and the view interfaces that receive its results.
 * Every Presenter method returns void, so outcomes reach the UI only through these view callbacks.
 * The Rx callback classes in this package call view methods declared here, such as onHuNanResult,
 * showPhones and showPackDetail, on views the presenter keeps in fields. Each of those fields is
 * read when a result arrives, so whichever view is set at that moment receives it.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BasePresenter;
import com.xp.im.base.BaseResponse;
import com.xp.im.base.BaseView;
import com.xp.im.model.bean.BeanGameLuckRuleSetting;
import com.xp.im.model.bean.BeanGameLuckType;
import com.xp.im.model.bean.BeanGroupForbid;
import com.xp.im.model.bean.BeanHuNanResult;
import com.xp.im.model.bean.BeanIsCreateLuckGame;
import com.xp.im.model.bean.GroupDetailBean;
import com.xp.im.model.bean.PackDetailBean;
import com.xp.im.model.bean.PackSendRecordBean;
import com.xp.im.model.bean.PhoneAddressBean;
import com.xp.im.model.bean.ReceiveRecordBean;
import com.xp.im.model.bean.ResposeBody;
import com.xp.im.model.bean.SendThunderManyBean;
import com.xp.im.model.bean.ThunderManyBean;
import com.xp.im.model.bean.UploadImgForChatBean;
import com.xp.im.model.db.ChatRecordDb;

import java.io.File;
import java.util.List;

public class ChatContract {
    public interface Presenter extends BasePresenter {
        void loadAll();

        void uploadFileAsync(ChatRecordDb message, File attachment,String preUrl, String gid);

        void uploadFile2(ChatRecordDb message, File messageFile,String preUrl, String gid);

        void saveRecord(ChatRecordDb message,String gid, String preUrl);

        void fetchInfo(String groupId);

        /**
         * This overload takes a view alongside the group id. GroupForbidCallback likewise takes a
         * BaseView and checks whether it is a ChatResultView to decide where a forbid result goes.
         */
        void fetchInfo(final String gid, final BaseView view);

        void fetchPair(String activeCode, String threshold);

        void fetchTriple(String threshold, String leadingSum, String packPassword);

        void saveRecord(String packPassword, String additional,String folder, ChatRecordDb message);

        void submitQuad(String packPassword, String additional,String fileName, String amountActual);

        void submitSix(String packPassword, String additional,String activeCode, String threshold,String leadingSum, String packPassword2, BaseView view);

        void submitSeven(String threshold, String leadingSum, String packPassword,String additional, String decoyEnabled, String isOpenOdds, String rules);

        void submitSeven(String threshold, String leadingSum, String packPassword,String additional, String decoyEnabled, String isOpenOdds, String rules, BaseView view);

        void updateThunderManySetting(String threshold, String leadingSum, String packPassword,String additional, String decoyEnabled, String isOpenOdds, String cardCount, String selectedCards);

        void submitEight(String threshold, String leadingSum, String packPassword,String additional, String decoyEnabled, String isOpenOdds, String cardCount, String selectedCards, BaseView view);

        void submitEleven(String id, String threshold, String leadingSum,String packPassword, String additional, String decoyEnabled, String isOpenOdds,String dragonType, String tigerType, String isHedging, String remark);

        void setFlag(String packPassword,String additional, boolean flag);

        void fetchPage(String packPassword, int additional);

        /**
         * Five removeItem overloads share this name. The all-String variants differ only in how
         * many strings they take, so passing one argument too many or too few silently calls a
         * different variant.
         */
        void removeItem(String groupId, int type);

        void removeItem(String groupId);

        /**
         * This is the only removeItem overload that takes a BaseView. Every other removeItem takes
         * only Strings, plus an int in one case.
         */
        void removeItem(String fullJid, BaseView removeView);

        void removeItem(String threshold, String leadingSum);

        void removeItem(String threshold, String leadingSum, String packPassword);

        void removeItem(String threshold, String leadingSum, String packPassword,String additional);

        /**
         * cancelRequest follows the same pattern as removeItem: its all-String overloads are
         * chosen purely by argument count.
         */
        void cancelRequest(String groupId);

        void cancelRequest(String groupId, BaseView view);

        void cancelRequest(String threshold, String leadingSum);

        void cancelRequest(String threshold, String leadingSum, String packPassword);

        void cancelRequest(String threshold, String leadingSum, String packPassword,String additional);

        /**
         * The three retryRequest overloads take two, three or four strings, so the argument count
         * alone picks the variant.
         */
        void retryRequest(String threshold, String leadingSum);

        void retryRequest(String threshold, String leadingSum, String packPassword);

        void retryRequest(String threshold, String leadingSum, String packPassword,String additional);

        void reportResult(String message, String errorType);

        void reportResult(String message, String errorType,String amount, String additional);

        void finishTask(String message, String errorType,String amount, String additional);
    }

    /**
     * Results that the presenter callbacks deliver through the presenter's resultView field.
     */
    public interface ChatResultView extends BaseView {

        void onBaseResult(BaseResponse data);

        /**
         * ResponseCallback always passes null as the second argument, so implementations must
         * accept a null BeanHuNanResult.
         */
        void onHuNanResult(BaseResponse data, BeanHuNanResult huNanResult);

        /**
         * 禁言
         */
        void onForbidResult(BeanGroupForbid data);

        /**
         * 创建福袋游戏是否成功
         */
        void onLuckCreated(BeanIsCreateLuckGame beanIsCreateLuckGame);


        /**
         * UploadResultCallback calls this with the group id and the two file-name strings captured
         * when it was built, plus the record it was built for and the server body.
         */
        void onBodyResult(final ResposeBody body,String gid, final String extName, final String orgfileName, final ChatRecordDb chatRecordDb);

        /**
         * UploadBodyCallback calls this with the record fixed at its construction and the
         * ResposeBody emitted for it.
         */
        void onRecordUploaded(ChatRecordDb chatRecordDb, final ResposeBody body);


        /**
         * Unlike the other upload results, this one carries an UploadImgForChatBean rather than a
         * ResposeBody. UploadImageCallback is its caller.
         */
        void onImageRecordUploaded(ChatRecordDb chatRecordDb, final UploadImgForChatBean body);

        void onFlagChanged(boolean status);

        void onBaseError(BaseResponse data);

        void onRecordFailed(ChatRecordDb chatRecordDb, final ResposeBody body);
    }


    /**
     * 禁言
     */
    public interface GroupForbidView extends BaseView {
        /**
         * 返回禁言信息
         */
        void showForbid(BeanGroupForbid data);

        /**
         * SendNoticeCallback passes the string it stored at construction (its packPassword
         * argument), not anything taken from the response.
         */
        void showError(String message);
    }

    /**
     * 福袋
     */
    public interface LuckGameView extends BaseView{
        void showLoading();

        void hideLoading();

        /**
         * Receives the whole BaseResponse wrapper, while showTypes gets a bare list, so unwrapping
         * the rules is left to the view.
         */
        void showRules(BaseResponse<List<BeanGameLuckRuleSetting>> luckRule);

        void showTypes(List<BeanGameLuckType> luckType);

        void showCreateState(BeanIsCreateLuckGame beanIsCreateLuckGame);
    }

    /**
     * 通知UI 显示消息
     */
    public interface NoticeView extends BaseView {
        void showNotice(String message);
    }

    /**
     * 通知UI 显示消息
     */
    public interface ToastView extends BaseView{
        void showWarning(String message);
        void showInfo(String message);
    }

    public interface ChatTextView extends BaseView {
        void showChatText(String text);
    }

    /**
     * 通知UI 显示通讯录列表
     */
    public interface PhoneListView extends BaseView {
        /**
         * PhoneListCallback forwards the emitted list as it is, with no null or empty check.
         */
        void showPhones(List<PhoneAddressBean> phoneAddressBeans);

        /**
         * LuckRuleCallback calls this whatever the BaseResponse it receives contains.
         */
        void showEmptyPhones();
    }

    public interface ErrorView extends BaseView {
        void showErrorMessage(String error);
    }

    public interface MessageView extends BaseView {
        void showMessage(String message);
    }

    /**
     * 通知UI 刷新
     */
    public interface RefreshView extends BaseView {
        void showRefreshDone();
    }


    public interface PackRecordView extends BaseView {
        /**
         * PackSendRecordCallback calls this only with a non-null response.
         */
        void showSendRecords(PackSendRecordBean packSendRecordBean);

        /**
         * ReceiveRecordCallback calls this only with a non-null response.
         */
        void showReceiveRecords(ReceiveRecordBean receiveRecordBean);
    }


    public interface PackDetailView extends BaseView {
        /**
         * PackDetailCallback forwards its response without a null check, unlike the two pack
         * record callbacks.
         */
        void showPackDetail(PackDetailBean packDetailBean);
    }

    /**
     * 发送雷数
     */
    public interface ThunderSendResultView extends BaseView {
        /**
         * 发送雷结果
         */
        void showSendSuccess(SendThunderManyBean data);


        void showSendError(String error);
    }

    /**
     * 扫雷列表
     */
    public interface ThunderListLoadView extends BaseView {

        /**
         * 扫雷列表
         */
        void showThunderItems(List<ThunderManyBean> thunderItems);


        /**
         * ThunderRecordView, ThunderListView and GroupDetailView declare the same showEmpty(). A
         * class implementing several of them therefore has one shared method and cannot tell which
         * interface it was called through.
         */
        void showEmpty();
    }

    public interface ThunderRecordView extends BaseView {

        /**
         * 扫雷列表
         */
        void showRecords(List<ThunderManyBean> records);

        void showEmpty();
    }

    public interface ThunderListView extends BaseView {

        /**
         * ThunderListLoadView and GroupDetailView declare this same signature, so a class
         * implementing more than one of them gets a single shared showThunderItems.
         */
        void showThunderItems(List<ThunderManyBean> thunderItems);

        void showEmpty();
    }

    /**
     * 群信息
     */
    public interface GroupDetailView extends BaseView {

        /**
         * 群信息
         *
         * @param data 群数据
         */
        void showGroupDetail(GroupDetailBean data);

        void showThunderItems(List<ThunderManyBean> thunderItems);

        void showEmpty();
    }

    /**
     * 发送雷数
     */
    public interface ThunderSendView extends BaseView {

        /**
         * 扫雷列表
         */
        void showThunderList(List<ThunderManyBean> thunderItems);

        /**
         * 发送雷结果
         */
        void showSent(SendThunderManyBean data);
    }

    public interface PasswordView extends BaseView {
        void showPasswordError(String errorMsg);
    }
}
