/*
 * Declares the view callbacks and the presenter API for the main screens. MainPresenterImpl
 * implements MainPresenterApi, and each of its constructors fills exactly one view field. Each API
 * method's callback reports to one particular view field. The presenter therefore has to be built
 * with the view that the called method reports to.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.base.BasePresenter;
import com.xp.im.base.BaseResponse;
import com.xp.im.base.BaseView;
import com.xp.im.model.bean.BeanMainGameBanner;
import com.xp.im.model.bean.BeanMainGameNew;
import com.xp.im.model.bean.DBProductBean;
import com.xp.im.model.bean.TransferBean;
import com.xp.im.model.bean.TransferDetailBean;
import com.xp.im.model.bean.TransferDetailNewBean;

import java.util.List;

public class MainContract {

    /**
     * Implemented by the main screen. onGroupsChanged follows a group reload or a changeGroupInfo
     * update. onGroupNicknameChanged receives the group id whose member nickname changed, and
     * showShareUrl receives the URL data.
     */
    public interface MainView extends BaseView {

        void onGroupsChanged();

        void onGroupNicknameChanged(String gid);

        void showBindError(String error);

        void showShareUrl(String shareUrl);
    }

    /**
     * Receives the verification reply from checkVerified2 exactly as the server returned it, with
     * no code check in between.
     */
    public interface VerifyView extends BaseView {

        void showVerifyResult(BaseResponse response);

    }

    /**
     * showProduct is only called with non-null product data. onProductBought is only called when
     * the purchase reply has code 0.
     */
    public interface ProductView extends BaseView {

        void showProduct(DBProductBean product);

        void onProductBought();
    }

    public interface GameListView extends BaseView {

        void showGameBanners(List<BeanMainGameBanner> banners);

        void showNewGames(List<BeanMainGameNew> games);
    }

    /**
     * showTransferError receives the order id that was passed to checkTransfer. showTransferDone
     * receives the message string that comes back from transferMoney.
     */
    public interface TransferView extends BaseView {

        void showTransfer(TransferBean result);

        void showTransferError(String result);

        void showTransferDone(String result);
    }

    public interface TransferDetailView extends BaseView {

        void showTransferDetail(TransferDetailNewBean detail);

        void showError(String msg);
    }

    public interface TransferRecordView extends BaseView {

        void showTransferRecords(List<TransferDetailBean> list);
    }

    /**
     * Each on-method here fires only for a reply with code 0; a failure shows the server message
     * as a toast instead. showPasswordCheck gets the check reply unfiltered.
     */
    public interface PayPasswordView extends BaseView {

        void showPasswordCheck(BaseResponse response);

        void onPasswordSet();

        void onPasswordChanged();

        void onOldPasswordVerified();

        void onPasswordReset();
    }

    /**
     * Receives the data of the share URL reply when loadShareUrl is called with false.
     */
    public interface ErrorView extends BaseView {

        void showError(String error);
    }

    /**
     * Paged calls such as loadGameGroups and loadTransferRecords send the page number as a string
     * together with a fixed page size of 20.
     */
    public interface MainPresenterApi extends BasePresenter {

        void loadJoinedGroups(String token);

        void loadGameGroups(int page);

        void loadRedPackRooms(String roomId, String gameId, int page);

        void saveLoginInfo2();

        void changeGroupInfo(String gson);

        void loadUserInfo(String gson);

        void loadBalance(String userId);

        /**
         * The fourth argument reaches LoginCallback as fromLogin. When it is true, a successful
         * login also saves login info and loads the customer list and third-party binding.
         */
        void login(String mobile, String countryCode, String passWord, boolean needToken, boolean isSave);

        void loadShareUrl(boolean fromMainView);

        void getRongToken2(String user, String password, String device);

        void updateRongToken2(String user, String password, String device);

        void checkVerified2();

        void loadDbProducts();

        void buyDbProduct(String productId, String type, String payPsw);

        void loadGameBanner();

        void loadGameRoomList();

        void checkTransfer(String orderId);

        void loadTransferRecords(int page);

        void loadTransferDetail(String orderId);

        void checkPayPasswordSet();

        void setPayPassword(String payPassword);

        void changePayPassword(String oldPassword, String newPassword);

        void checkOldPassword(String oldPassword);

        void checkRedRain2();

        void checkRedRainAndAnimate();

        void forgetPayPassword(String password);

        void grabTransferMoney(String orderId);

        void loadCustomerList();

        void loadThirdPartyBinding();

        void loadServerTime();

        void transferMoney(String amount, String toUserName, String payPassword);
    }
}
