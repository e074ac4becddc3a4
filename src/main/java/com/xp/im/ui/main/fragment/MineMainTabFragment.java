/*
 * Shows the user's profile tab, with avatar, nickname, account number, referral code and two
 * balances. Its buttons open the profile, QR code, wallet, bank, pay-password and settings
 * screens. Views are set up once on first inflation, then refreshed from several paths: runnables
 * posted at one, three and five seconds, onResume, and common bus events. Each resume requests the
 * balance again through MainApiMethods. onDestroy sets the destroyed flag that loadUserInfo
 * checks, and it drops any runnables still pending.
 */
package com.xp.im.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseFragment;
import com.xp.im.base.BaseResponse;
import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.model.bean.MainBalanceBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.common.ShowH5Activity;
import com.xp.im.ui.main.activity.PayPasswdActivity;
import com.xp.im.ui.main.presenter.MainContract;
import com.xp.im.ui.main.presenter.MainPresenterImpl;
import com.xp.im.ui.mine.SettingActivity;
import com.xp.im.ui.mine.activity.MyBankActivity;
import com.xp.im.ui.mine.activity.MyQRCodeActivity;
import com.xp.im.ui.mine.activity.MyWalletActivity;
import com.xp.im.ui.mine.activity.PersonalInfoActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class MineMainTabFragment extends BaseFragment implements MainContract.VerifyView {

    /**
     * Inflated once and reused, so initViews runs only for the first inflation.
     */
    private View rootView;

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_dim_num)
    TextView mTvDimNum;
    // 余额显示
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_paobi)
    TextView tvPaobi;

    @BindView(R.id.tv_reco_code)
    TextView mTvRecoCode;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    /**
     * Set on bus event type 156 and cleared in initViews.
     */
    private boolean needReload;
    private String balance;
    private String dbBalance;
    private MainPresenterImpl presenter = null;
    /**
     * Cleared in onCreateView and set in onDestroy; loadUserInfo skips its view work while it is
     * true.
     */
    private boolean destroyed;
    /**
     * Holds the delayed refresh runnables; it is nulled in onDestroy after its queue is cleared.
     */
    private Handler handler = new Handler();

    public static MineMainTabFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        MineMainTabFragment fragment = new MineMainTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine_new, container, false);
            ButterKnife.bind(this, rootView);

            initViews();
        }

        // Detaches a reused view from any earlier container before returning it, since a view can
        // have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        destroyed = false;

        return rootView;
    }

    private void initViews() {
        // 显示dim号
        mTvDimNum.setText(String.format(getString(R.string.mine_main_dim_num), getLoginAccount()));
        refreshRecoCode();

        needReload = false;

        presenter = new MainPresenterImpl(this, mContext);
        loadUserInfo();

        // Three runnables run at 1 s, 3 s and 5 s after setup, and each is given this fragment.
        handler.postDelayed(new MineRefreshRunnableOne(this), 1000);
        handler.postDelayed(new MineRefreshRunnableTwo(this), 3 * 1000);
        handler.postDelayed(new MineRefreshRunnableThree(this), 5 * 1000);
    }

    /**
     * Returns without touching the avatar or name views once destroyed has been set.
     */
    final void loadUserInfo() {
        if (!destroyed) {
            GlideImageLoader.loadAvatarNoCacheSkipMemory(Glide.with(this), getLoginAvatar(), mIvAvatar);
            mTvName.setText(getLoginNickName());
        }
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();

        if (handler != null) {
            // Passing null removes every pending callback and message, including refresh runnables
            // that have not run yet.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void refreshRecoCode() {
        // 显示推荐码
        String reco = SharedPrefUtils.getStringWithDefault(mContext, getLoginAccount() + "reco_code", "");
        if (!TextUtils.isEmpty(reco)) {
            mTvRecoCode.setText(reco);
            mTvRecommend.setText("我的推荐");
        } else {
            mTvRecoCode.setText("");
            mTvRecommend.setText("设置推荐码");
        }
    }

    @OnClick(R.id.rl_personal_info)
    void onClickRL() {
        if (!CommonUtils.isFastDoubleClick()) {
            PersonalInfoActivity.start(getActivity());
        }
    }

    @OnClick(R.id.iv_qr_code)
    void onClickQRCode() {
        if (!CommonUtils.isFastDoubleClick()) {
            MyQRCodeActivity.start(mContext);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // avatarChanged is a static flag, and resetting it here makes the avatar reload once per
        // change.
        if (PersonalInfoActivity.avatarChanged) {
            GlideImageLoader.loadAvatarNoCacheSkipMemory(Glide.with(this), getLoginAvatar(), mIvAvatar);
            mTvName.setText(getLoginNickName());
            PersonalInfoActivity.avatarChanged = false;
        }
        // Requests the balance on every resume with the current account and token, passing this
        // fragment to MineBalanceSubscriber.
        MainApiMethods.getInstance("").getBalance(AccountHelper.getInstance(mContext).getAccount(),
                AccountHelper.getInstance(mContext).getToken(), new MineBalanceSubscriber(this));


    }

    @OnClick(R.id.rl_wallet)
    void onClickWallet() {
        if (!CommonUtils.isFastDoubleClick()) {
            MyWalletActivity.launch(mContext);
        }
    }

    @OnClick(R.id.tv_recommend)
    void onClickRecomment() {
        // Reads the same per-account key as refreshRecoCode; with no code it posts event 174,
        // otherwise it opens the recommender list page with the code.
        String reco = SharedPrefUtils.getStringWithDefault(mContext, getLoginAccount() + "reco_code", "");
        if (TextUtils.isEmpty(reco)) {
            EventBus.getDefault().post(new EventCommon(174));
        } else {
            ShowH5Activity.startWithTypeAndValue(mContext, AppConstants.URL_RECOMMENDER_LIST, reco);
        }
    }

    @OnClick(R.id.tv_bank)
    void onClickBank() {
        if (!CommonUtils.isFastDoubleClick()) {
            MyBankActivity.start(mContext, "");
        }
    }

    @OnClick(R.id.tv_pay_asswd)
    void onClickPayPasswd() {
        if (!CommonUtils.isFastDoubleClick()) {
            PayPasswdActivity.start(mContext, "");
        }
    }

    @OnClick(R.id.tv_setting)
    void onClickSetting() {
        if (!CommonUtils.isFastDoubleClick()) {
            SettingActivity.start(mContext);
        }
    }


    /**
     * Both amounts become text and are formatted to two decimals, so 12.5 shows as "12.50" and 3
     * as "3.00". Empty text shows as "0.00", and if parsing throws, the raw text loses its last
     * character instead.
     */
    void showBalance(MainBalanceBean balanceBean) {
        balance = String.valueOf(balanceBean.getBalance());
        dbBalance = String.valueOf(balanceBean.getDbbalance());
        LogUtils.logError("泡币:" + dbBalance);
        if (TextUtils.isEmpty(balance)) {
            balance = "0.00";
        } else
            try {
                double i = Double.parseDouble(balance);
                DecimalFormat df = new DecimalFormat("0.00");
                balance = String.valueOf(df.format(i));
            } catch (Exception e) {
                e.printStackTrace();
                balance = balance.substring(0, balance.length() - 1);
            }

        if (TextUtils.isEmpty(dbBalance)) {
            dbBalance = "0.00";
        } else
            try {
                double d = Double.parseDouble(dbBalance);
                DecimalFormat dff = new DecimalFormat("0.00");
                dbBalance = String.valueOf(dff.format(d));
            } catch (Exception e) {
                e.printStackTrace();
                dbBalance = dbBalance.substring(0, dbBalance.length() - 1);
            }
        tvYue.setText("余额:" + balance + "元");
        tvPaobi.setText("泡币:" + dbBalance + "元");

    }

    @Override
    public void onMessageReceive(EventCommon event) {
        super.onMessageReceive(event);
        LogUtils.logDebug("MineMainTabFragment: " + event.toString());
        // Type 135 reloads avatar and name, 142 shows the balance carried in the event if there is
        // one, 156 sets needReload and 158 rereads the referral code; the base class has already
        // handled the event above.
        if (135 == event.getType()) {
            GlideImageLoader.loadAvatarNoCacheSkipMemory(Glide.with(this), getLoginAvatar(), mIvAvatar);
            mTvName.setText(getLoginNickName());
        } else if (142 == event.getType()) {
            MainBalanceBean balanceBean = event.getMainBalanceBean();
            if (balanceBean != null) {
                showBalance(balanceBean);
            }
        } else if (156 == event.getType()) {
            needReload = true;
        } else if (158 == event.getType()) {
            refreshRecoCode();
        }
    }

    @Override
    public void showVerifyResult(BaseResponse response) {
        // Code 0 opens the bank card page, 10023 asks for real-name verification, and any other
        // code shows the response as a toast.
        final int code = response.getCode();
        if (code == 0) {
            ShowH5Activity.startWithType(mContext, AppConstants.URL_BANK_CARD_LIST);
        } else if (10023 == code) {
            showRealNameDialog();
        } else {
            showToast(response.toString());
        }
    }

    private void showRealNameDialog() {
        AlertDialog builder = new AlertDialog.Builder(mContext)
                .setTitle(R.string.mine_main_dialog_goto_real_name)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.mine_main_dialog_goto_renzheng, new MinePersonalInfoClickListener(this)).create();
        // getButton returns the button only after show(), so the color change has to follow it.
        builder.show();
        builder.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
    }

}
