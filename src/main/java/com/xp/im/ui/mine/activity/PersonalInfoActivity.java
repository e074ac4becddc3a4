/*
 * Shows and edits the logged-in user's profile: avatar, nickname, account, gender, area, real
 * name, phone and the WeChat and QQ bind labels. onCreate binds the views, builds a MinePresenter
 * with this activity as its AccountSettingsView, fills every row from the login values,
 * AccountHelper and SharedPrefUtils, and sends each row's click to onClick. Changes come back
 * three ways: onActivityResult for the avatar picker, onMessageReceive for EventBus events from
 * other screens, and the AccountSettingsView setters, which write new values into the rows. The
 * static avatarChanged flag is shared with onResume so the avatar is reloaded when the user
 * returns.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.event.EventCommon;
import com.xp.im.model.event.EventRoster;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;

import java.io.File;

/**
 * 个人中心
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener, AccountContract.AccountSettingsView{
    
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout mRlNickname;
    @BindView(R.id.tv_dim_account)
    TextView mTvDimAccount;
    @BindView(R.id.rl_qr_code)
    RelativeLayout mRlQrCode;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.rl_gender)
    RelativeLayout mRlGender;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.rl_area)
    RelativeLayout mRlArea;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.rl_real_name)
    RelativeLayout mRlRealName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.tv_wx_isbind)
    TextView mTvWxIsbind;
    @BindView(R.id.rl_weixin)
    RelativeLayout mRlWeixin;
    @BindView(R.id.tv_qq_isbind)
    TextView mTvQqIsbind;
    @BindView(R.id.rl_qq)
    RelativeLayout mRlQq;

    /**
     * Login account, read in loadUserInfo. It prefixes the SharedPreferences keys for the bind
     * flags and is passed to the presenter's update calls, so loadUserInfo must run before either.
     */
    String account;

    /**
     * Starts the screen with no extras; all content is read from the stored login state in
     * onCreate.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(starter);
    }

    MinePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);

        // Must exist before any click or event arrives, because onActivityResult and
        // onMessageReceive both call it.
        presenter = new MinePresenter(this, this);

        setupToolbar();
        loadUserInfo();

        mIvAvatar.setOnClickListener(this);
        mRlAvatar.setOnClickListener(this);
        mRlNickname.setOnClickListener(this);
        mRlQrCode.setOnClickListener(this);
        mRlGender.setOnClickListener(this);
        mRlArea.setOnClickListener(this);
        mRlRealName.setOnClickListener(this);
        mRlPhone.setOnClickListener(this);
        mRlWeixin.setOnClickListener(this);
        mRlQq.setOnClickListener(this);
    }

    private void setupToolbar() {
        setToolBar(mToolbar, R.string.personal_info_title);
    }

    /**
     * Fills each row from the stored account data. The area is trimmed first, and then every
     * literal "null" substring is removed from it.
     */
    private void loadUserInfo() {
        account = getLoginAccount();
        GlideImageLoader.loadAvatar(
                com.bumptech.glide.Glide.with(this),
                getLoginAvatar(),
                mIvAvatar);
        mTvNickname.setText(getLoginNickName());
        mTvDimAccount.setText(account);
        mTvGender.setText(CommonUtils.toDisplayText(AccountHelper.getInstance(this).getGender()));
        mTvArea.setText(AccountHelper.getInstance(this).getArea().trim().replaceAll("null", ""));
        mTvRealName.setText(AccountHelper.getInstance(this).getRealName());
        mTvPhone.setText(AccountHelper.getInstance(this).getPhone());
        refreshBindStatus();
    }

    /**
     * Reads per-account flags stored under the account followed by "is_bind_weixin" or
     * "is_bind_qq", so for account "alice" the WeChat key is "aliceis_bind_weixin". A missing key
     * counts as unbound. Event 175 also calls this, so the rows refresh after a bind made
     * elsewhere.
     */
    private void refreshBindStatus() {
        boolean isBindWeixin = SharedPrefUtils.getBooleanWithDefault(mContext, account + "is_bind_weixin", false);
        boolean isBindQQ = SharedPrefUtils.getBooleanWithDefault(mContext, account + "is_bind_qq", false);

        mTvWxIsbind.setText(isBindWeixin ? "已绑定" : "未绑定");
        mTvQqIsbind.setText(isBindQQ ? "已绑定" : "未绑定");
    }

    @Override
    public void onClick(View view) {
        // Only the ten views registered in onCreate reach this method; any other id is logged.
        switch (view.getId()) {
            case R.id.rl_real_name://实名认证
                openRealName();
                break;
            case R.id.rl_area:
                SelectRegionActivity.start(this);
                break;
            case R.id.iv_avatar://大头像
                MyAvatarActivity.start(mContext);
                break;
            case R.id.rl_avatar://个人头像设置
                // Request code 129 must match the check in onActivityResult, which uploads the
                // picked image path.
                SelectAvatarActivity.start(this, true, 129);
                break;
            case R.id.rl_nickname://昵称
                showNicknameDialog();
                break;
            case R.id.rl_qr_code://二维码图片
                MyQRCodeActivity.start(mContext);
                break;
            case R.id.rl_gender://性别
                showGenderDialog();
                break;
            case R.id.rl_phone://电话
                // An empty phone row opens CheckPhoneActivity with an empty argument; a filled one
                // opens ChangePhoneActivity.
                if (TextUtils.isEmpty(mTvPhone.getText().toString().trim())) {
                    CheckPhoneActivity.start(this, "");
                } else {
                    ChangePhoneActivity.start(this);
                }
                break;
            case R.id.rl_weixin://微信
                {
                    // Shows progress and asks Umeng for the platform's user info. The result goes
                    // to authListener and depends on onActivityResult forwarding to UMShareAPI.
                    showProgress();
                    UMShareAPI.get(this).getPlatformInfo(this, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.rl_qq://QQ
                {
                    showProgress();
                    UMShareAPI.get(this).getPlatformInfo(this, com.umeng.socialize.bean.SHARE_MEDIA.QQ, authListener);
                }
                break;
            default:
                LogUtils.logError("error： " + view.getId());
        }
    }

    /**
     * Static, so it outlives any one instance. setAvatar and setNickname set it to true, and from
     * then on every onResume reloads the avatar from getLoginAvatar.
     */
    public static boolean avatarChanged = false;
    @Override
    protected void onResume() {
        super.onResume();
        if (avatarChanged) {
            GlideImageLoader.loadAvatar(
                    com.bumptech.glide.Glide.with(this),
                    getLoginAvatar(),
                    mIvAvatar);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code, so the Umeng login started from the WeChat or QQ rows
        // gets its result before the avatar check runs.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result code 0 (Activity.RESULT_CANCELED) is only logged.
        if (resultCode == 0) {
            LogUtils.logError("拍照或选择图片失败.......");
        } else {
            if (129 == requestCode) {
                // The picker returns the chosen file under "path". The same path is uploaded
                // through the presenter and passed to MainActivity.xxService.changeAvatar as a
                // File.
                String path = data.getStringExtra("path");
                presenter.uploadAvatar(path);
                MainActivity.xxService.changeAvatar(new File(path));
            }
        }
    }

    private AlertDialog nicknameDialog;
    /**
     * Prefills an EditText with the nickname row's text after CommonUtils.toDisplayText and puts
     * the cursor at the end. OK is handled by NicknameConfirmListener, which gets this EditText;
     * Cancel only dismisses.
     */
    private void showNicknameDialog() {
        EditText editText = new EditText(this);
        editText.setMaxLines(2);
        String nickname = CommonUtils.toDisplayText(mTvNickname.getText().toString().trim());
        editText.setText(nickname);
        if (!TextUtils.isEmpty(nickname)) {
            editText.setSelection(nickname.length());//光标移动到末尾
        }

        nicknameDialog = new AlertDialog.Builder(this)
                .setView(editText, 50, 30, 10, 50)
                .setTitle(R.string.personal_info_modify_nickname)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new NicknameConfirmListener(this, editText))
                .create();
        nicknameDialog.show();

        // AlertDialog creates its buttons during show(), so this lookup and the color change must
        // come after nicknameDialog.show().
        Button negativeBtn = nicknameDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeBtn.setTextColor(Color.parseColor("#666666"));
        showSoftKeyboard(editText);
    }

    private void showGenderDialog() {
        // SelectItemListener gets the same array that the dialog displays, so the chosen index
        // refers to these items.
        String items[] = getResources().getStringArray(R.array.personal_info_gender);

        new AlertDialog.Builder(this)
                .setTitle(R.string.personal_info_gender_dialog_title)
                .setItems(items, new SelectItemListener(this, items))
                .create()
                .show();
    }

    /**
     * Opens RealNameActivity only while the real-name row is empty; once a name is shown, the
     * click does nothing.
     */
    private void openRealName() {
        String realName = mTvRealName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            RealNameActivity.start(mContext);
        }
    }

    @Override
    public void onMessageReceive(EventCommon eventCommon) {
        super.onMessageReceive(eventCommon);
        if (134 == eventCommon.getType()) {//修改电话成功
            presenter.updatePhone(account, eventCommon.getMsg());
        } else if (1350 == eventCommon.getType()) {//选择地区成功
            presenter.updateRegion(account, eventCommon.getCountry(), eventCommon.getProvince(), eventCommon.getCity());
        } else if (143 == eventCommon.getType()) { //实名修改
            mTvRealName.setText(AccountHelper.getInstance(mContext).getRealName());
        } else if (153 == eventCommon.getType()) {//头像修改
            MainActivity.xxService.changeAvatar(new File(eventCommon.getMsg()));
            presenter.uploadAvatar(eventCommon.getMsg());
        } else if (175 == eventCommon.getType()) {//微信 qq绑定状态
            refreshBindStatus();
        }
    }

    @Override
    public void setPhone(final String phone) {
        mTvPhone.setText(phone);
    }

    @Override
    public void setGender(String gender) {
        mTvGender.setText(gender);
    }

    @Override
    public void setArea(String area) {
        mTvArea.setText(area);
    }

    @Override
    public void setAvatar(String avatarUrl) {
        GlideImageLoader.loadAvatar(
                com.bumptech.glide.Glide.with(this),
                avatarUrl,
                mIvAvatar);
        SharedPrefUtils.putString(this, "login_avatar_path", avatarUrl);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventRoster(4));
        PersonalInfoActivity.avatarChanged = true;
    }

    @Override
    public void setNickname(String nickname) {
        mTvNickname.setText(nickname);
        SharedPrefUtils.putString(this, "login_nick_name", nickname);
        PersonalInfoActivity.avatarChanged = true;
    }

    /**
     * Receives the Umeng platform-info callbacks started from the WeChat and QQ rows, and is built
     * with this activity.
     */
    private UMAuthListener authListener = new ThirdPartyAuthListener(this);

    @Override
    public void setWeixinBound() {
        mTvWxIsbind.setText("已绑定");
    }

    @Override
    public void setQqBound() {
        mTvQqIsbind.setText("已绑定");
    }
}
