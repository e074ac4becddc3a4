/*
 * Builds the leisure tab: a grid of text entries that open screens, show placeholder toasts,
 * launch a QR scanner, or share an invite link. The view is inflated and wired once, then reused
 * each time the fragment's view is recreated. A scan result returns through onActivityResult and
 * is forwarded on the EventBus as event 130. The share URL is stored only when showError receives
 * a non-empty value, and event 158 reapplies the hidden state of several entries.
 */
package com.xp.im.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseFragment;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.common.ShowH5Activity;
import com.xp.im.ui.group.GroupChatActivity;
import com.xp.im.ui.main.activity.CustomerServiceActivity;
import com.xp.im.ui.main.presenter.MainContract;
import com.xp.im.ui.main.presenter.MainPresenterImpl;
import com.xp.im.ui.mine.activity.MyQRCodeActivity;
import com.xp.im.ui.mine.activity.PackTypeActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;
import com.xp.im.utils.ToastUtils;
import com.zxing.MipcaActivityCapture;

import org.greenrobot.eventbus.EventBus;

/**
 * 休闲界面
 */
public class PlayMainTabFragment extends BaseFragment implements View.OnClickListener, MainContract.ErrorView {
    /**
     * Caches the inflated layout, so binding, listeners and the share-URL request run only on the
     * first onCreateView.
     */
    private View rootView;
    @BindView(R.id.tv_share_qr_code)
    TextView mTvShareQrCode;
    @BindView(R.id.tv_circle)
    TextView mTvCircle;
    @BindView(R.id.tv_swap)
    TextView mTvSwap;
    @BindView(R.id.divider_1)
    View mDivider1;
    @BindView(R.id.tv_nearby_people)
    TextView mTvNearbyPeople;
    @BindView(R.id.tv_app_download)
    TextView mTvAppDownload;
    @BindView(R.id.tv_game_download)
    TextView mTvGameDownload;
    @BindView(R.id.tv_online_game)
    TextView mTvOnlineGame;
    @BindView(R.id.tv_pecket)
    TextView mTvPecket;
    @BindView(R.id.divider_2)
    View mDivider2;
    @BindView(R.id.tv_customer_service)
    TextView mTvCustomerService;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.divider_3)
    View mDivider3;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_red_group)
    TextView mTvRedGroup;
    @BindView(R.id.tv_red_record)
    TextView mTvRedRecord;
    /**
     * Account read once at first view creation; shareApp uses it as the prefix of the preference
     * key that holds the invite code.
     */
    private String userKey;
    /**
     * Starts empty, so sharing before a URL arrives produces a link that begins with "?code=".
     */
    private String shareUrl = "";
    private MainPresenterImpl presenter;

    public static PlayMainTabFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        PlayMainTabFragment fragment = new PlayMainTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_find, container, false);
            // Fields must be bound before the listeners below are set, or the view fields would
            // still be null.
            ButterKnife.bind(this, rootView);
            userKey = AccountHelper.getInstance(mContext).getAccount();
            presenter = new MainPresenterImpl(this, getContext());

            mTvCircle.setOnClickListener(this);
            mTvSwap.setOnClickListener(this);
            mTvNearbyPeople.setOnClickListener(this);
            mTvAppDownload.setOnClickListener(this);
            mTvGameDownload.setOnClickListener(this);
            mTvOnlineGame.setOnClickListener(this);
            mTvPecket.setOnClickListener(this);
            mTvCustomerService.setOnClickListener(this);
            mTvRedGroup.setOnClickListener(this);
            mTvRedRecord.setOnClickListener(this);
            mTvShare.setOnClickListener(this);
            mTvShareQrCode.setOnClickListener(this);
            mTvRecommend.setOnClickListener(this);
            // Requests the share URL; the only shown code that stores a URL is showError.
            presenter.loadShareUrl(false);
            // Entries hidden here stay hidden until something else changes them, and event 158
            // hides them again.
            resetState();
        }
        // A view can have only one parent, so a cached root still attached to an old container is
        // detached first; otherwise adding it again would throw IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    /**
     * Hides the customer service, red group and red record entries and all three dividers.
     */
    private void resetState() {
        SharedPrefUtils.getStringWithDefault(mContext, getLoginAccount() +
                "reco_code", "");
        mTvCustomerService.setVisibility(View.GONE);
        mTvRedGroup.setVisibility(View.GONE);
        mTvRedRecord.setVisibility(View.GONE);
        mDivider1.setVisibility(View.GONE);
        mDivider2.setVisibility(View.GONE);
        mDivider3.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Drops taps that arrive within the fast-click window, so two screens are not opened by
        // one double tap.
        if (CommonUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_circle:
                ToastUtils.show(mContext, "正在开发");
                break;
            case R.id.tv_swap:
                Intent intent = new Intent();
                intent.setClass(getActivity(), MipcaActivityCapture.class);
                // Request code 134 must match the case in onActivityResult, or the scan result is
                // ignored.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 134);
                break;
            case R.id.tv_nearby_people:
                showToast("附近人");
                break;
            case R.id.tv_app_download:
                ShowH5Activity.startWithType(getActivity(), AppConstants.URL_APP_MARKET);
                break;
            case R.id.tv_game_download:
                showToast("游戏下载");
                break;
            case R.id.tv_online_game:
                ShowH5Activity.startWithType(getActivity(), AppConstants.URL_ONLINE_GAME);
                break;
            case R.id.tv_pecket:
                showToast("抢红包");
                break;
            case R.id.tv_customer_service:
                CustomerServiceActivity.start(mContext);
                break;
            case R.id.tv_red_group:
                GroupChatActivity.launch(mContext, true);
                break;
            case R.id.tv_red_record:
                PackTypeActivity.launch(mContext);
                break;
            case R.id.tv_share:
                shareApp();
                break;
            case R.id.tv_share_qr_code:
                MyQRCodeActivity.start(mContext);
                break;
            case R.id.tv_recommend:
                // The recommender code is stored per login under the account followed by
                // "reco_code"; if it is missing, an empty value is sent to the page.
                String recommendId = SharedPrefUtils.getStringWithDefault(mContext, getLoginAccount
                        () + "reco_code", "");
                ShowH5Activity.startWithTypeAndValue(mContext, AppConstants
                        .URL_RECOMMENDER_LIST, recommendId);
                break;
            default:
                // Reached only if a view with another id is given this listener.
                LogUtils.logError("点击错误......");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a successful scan is forwarded; a cancelled scan posts nothing.
            case 134:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    // The scanned text travels under extra key "result" and is posted as common
                    // event 130 for subscribers elsewhere.
                    EventBus.getDefault().post(new EventCommon(130, result));
                }
                break;
        }
    }

    @Override
    public void onMessageReceive(EventCommon msg) {
        // Other event types are ignored here.
        if (158 == msg.getType()) {
            resetState();
        }
    }

    private void shareApp() {
        // The link is the share URL plus the stored invite code, e.g. URL U and code 42 give
        // U?code=42, and a missing code gives U?code=.
        String url = shareUrl + "?code=" + SharedPrefUtils.getStringWithDefault(mContext,
                userKey + "reco_code", "");
        UMWeb url1 = new UMWeb(url);
        url1.setTitle(getString(R.string.main_share_title));// 标题
        url1.setThumb(new UMImage(mContext, R.mipmap.icon_logo_zhi));//缩略图
        url1.setDescription(getString(R.string.main_share_text));//内容

        // Attaches the logo image and the web card, limits the picker to four share targets, and
        // reports progress through shareListener.
        new ShareAction(getActivity()).withMedia(new UMImage(mContext, R.mipmap.icon_logo_zhi)).withMedia(url1)
                .setDisplayList(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE,
                        com.umeng.socialize.bean.SHARE_MEDIA.QQ, com.umeng.socialize.bean.SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }

    /**
     * Assigned during construction, so it exists before shareApp can run.
     */
    UMShareListener shareListener = new PlayShareListener(this);

    @Override
    public void showError(String url) {
        // Empty or null values keep the previous URL.
        if (!TextUtils.isEmpty(url)) {
            shareUrl = url;
        }
    }
}
