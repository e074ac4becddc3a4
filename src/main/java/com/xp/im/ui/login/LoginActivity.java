/*
 * Runs the account-password and WeChat/QQ sign-in screen. It starts and binds XXService, asks
 * LoginPresenter to check the account, and when onLoginCheckPassed runs it hands the stored
 * username and password to the service's Login call. Third-party sign-in first fetches the
 * platform profile through UMShareAPI and sends it to thirdLogin2; the credentials that come back
 * in onThirdLoginSuccess re-enter the same attemptLogin path. Failures come back through
 * connectionStatusChanged. Success arrives as an EventRoster of type 3 on the main thread, which
 * opens MainActivity and finishes this screen. The username, password and isOtherLogin fields are
 * shared by every path, and each entry point overwrites them before attemptLogin runs.
 */
package com.xp.im.ui.login;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.MineApiMethods;
import com.xp.im.model.bean.AlipayLoginUserInfoBean;
import com.xp.im.model.bean.LoginBean;
import com.xp.im.model.bean.ThirdLoginBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.model.event.EventRoster;
import com.xp.im.service.IConnectionStatusCallback;
import com.xp.im.service.XXService;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.ui.login.presenter.LoginContract;
import com.xp.im.ui.login.presenter.LoginPresenter;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the connection-status listener that XXService calls back
 * once bound.
 */
public class LoginActivity extends BaseActivity implements
        LoginContract.LoginView, IConnectionStatusCallback {

    /**
     * Set only as the action on the Intent used to bind XXService in onCreate.
     */
    public static final String ACTION_LOGIN = "com.xp.action.LOGIN";

    @BindView(R.id.et_username)
    EditText mEtAccount;
    @BindView(R.id.et_passwd)
    EditText mEtPasswd;
    @BindView(R.id.iv_delete_account)
    ImageView mIvDeleteAccount;
    @BindView(R.id.iv_delete_passwd)
    ImageView mIvDeletePasswd;

    // 登录类型：1为微信，2为QQ，3为支付宝
    String loginType = "";
    /**
     * These values are stored in loginType and forwarded as the second argument of
     * presenter.thirdLogin2 when authorization completes.
     */
    private final String TYPE_WEIXIN = "1";
    private final String TYPE_QQ = "2";
    private final String TYPE_ALIPAY = "3";

    /**
     * Stays null until onServiceConnected runs, so onLoginCheckPassed and onDestroy check it
     * before use.
     */
    XXService xxService;
    @BindView(R.id.rl_other_login)
    RelativeLayout rlOtherLogin;
    LoginPresenter presenter;
    /**
     * Taken from the launching Intent and passed unchanged to MainActivity.launch after a
     * successful login.
     */
    private String info;
    /**
     * Holds whichever credentials the last entry path set: the typed fields, the decoded
     * third-party reply, or a LoginBean.
     */
    private String username;
    private String password;
    String avatarUrl = "";
    String nickname = "";
    private boolean isFirstLogin = false;// 是否为第一次登录，默认为false
    /**
     * True after a WeChat/QQ tap and reset by the login button; onLoadedEvent reads it to decide
     * whether to push the cached avatar and nickname.
     */
    private boolean isOtherLogin = false;


    /**
     * The info string rides in the "info" extra that onCreate reads back.
     */
    public static void start(Context context, String info) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is started as well as bound, so it keeps running after onDestroy unbinds it.
        startService(new Intent(this, XXService.class));
        Intent intent = new Intent(this, XXService.class);
        intent.setAction(ACTION_LOGIN);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_DEBUG_UNBIND);

        // Posts an EventCommon of type 162 on the default bus as soon as the bind is requested,
        // before the layout exists.
        EventBus.getDefault().post(new EventCommon(162));

        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        presenter = new LoginPresenter(this, this);
        info = getIntent().getStringExtra("info");

        initViews();
    }

    private void initViews() {
        // The watchers are attached before the saved account is filled in, so setText below fires
        // afterTextChanged and shows the clear icon for a prefilled account.
        mEtAccount.addTextChangedListener(accountWatcher);
        mEtPasswd.addTextChangedListener(passwdWatcher);

        username = AccountHelper.getInstance(mContext).getAccount();
        if (!TextUtils.isEmpty(username)) {
            mEtAccount.setText(username);
            // Puts the cursor after the last character of the restored account.
            mEtAccount.setSelection(username.length());
        }

        UMShareConfig config = new UMShareConfig();
        // Makes getPlatformInfo run an authorization step before returning user data.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        mEtAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        LogUtils.logDebug("loginTest LoginActivity onCreate......");
    }

    @OnClick(R.id.iv_delete_account)
    void onClickClearAccount() {
        mEtAccount.setText("");
    }

    @OnClick(R.id.iv_delete_passwd)
    void onClickClearPasswd() {
        mEtPasswd.setText("");
    }

    @OnClick(R.id.btn_login)
    void onClickLogin() {
        // Drops a second tap that follows too quickly, so the login is not started twice.
        if (CommonUtils.isFastDoubleClick()) return;
        collectAndLogin();
    }

    private void collectAndLogin() {
        username = mEtAccount.getText().toString().trim();
        password = mEtPasswd.getText().toString().trim();
        // Clears any earlier third-party flag so a password login never triggers the avatar and
        // nickname sync.
        isOtherLogin = false;
        attemptLogin();
    }

    private void attemptLogin() {
        // The non-short-circuit | evaluates both checks; the result is the same as ||. For
        // example, account "bob" with an empty password still shows the toast.
        if (TextUtils.isEmpty(username) | TextUtils.isEmpty(password)) {
            showToast(R.string.login_account_or_passwd_not_empty);
        } else {
            // Only the username is sent with the literal "1"; the password stays in the field for
            // onLoginCheckPassed to use.
            presenter.checkLogin(username, "1");
        }
    }

    @OnClick({R.id.tv_login_weixin, R.id.tv_login_qq})
    void onClickLoginOther(View v) {
        if (CommonUtils.isFastDoubleClick()) return;
        if (v.getId() == R.id.tv_login_weixin) {
            // loginType is set before the request so onComplete forwards the matching platform
            // code.
            loginType = TYPE_WEIXIN;
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        } else if (v.getId() == R.id.tv_login_qq) {
            loginType = TYPE_QQ;
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
        }
        // Runs even if neither id matched; showProgress provides the dialog that the listener
        // callbacks update and dismiss.
        isOtherLogin = true;
        showProgress();
    }

    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // mProgressDialog is the dialog opened by showProgress in onClickLoginOther.
            mProgressDialog.setMessage("授权中...");
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            mProgressDialog.setMessage("授权成功，登录中...");
            // A key the platform does not return yields null, which is forwarded to thirdLogin2 as
            // is.
            String openid = data.get("openid");
            String nickName = data.get("name");
            String imageUrl = data.get("iconurl");
            String gender = data.get("gender");
            LogUtils.logError("UMShareAPI authorize onComplete"
                    + "\nopenid:" + openid
                    + "\nnickname:" + nickName
                    + "\nimageurl:" + imageUrl
                    + "\ngender:" + gender);
            // Cached here because the sync in onLoadedEvent happens only after the whole login
            // finishes.
            avatarUrl = imageUrl;
            nickname = nickName;
            presenter.thirdLogin2(openid, loginType, nickName, gender, imageUrl, "");
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.logError("授权失败.." + t);
            mProgressDialog.dismiss();
            showToast("授权失败");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtils.logError("取消授权..." + "平台名称: " + platform);
            mProgressDialog.dismiss();
            showToast("取消授权");
        }
    };

    /**
     * Left as a no-op here; this screen never sets loginType to the Alipay code.
     */
    @Override
    public void onAlipayLoginSuccess(String authResult, AlipayLoginUserInfoBean bean) {
    }


    TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // INVISIBLE rather than GONE keeps the icon's space, so the field does not change
            // width while typing.
            mIvDeleteAccount.setVisibility(
                    (TextUtils.isEmpty(s)) ? View.INVISIBLE : View.VISIBLE);
        }
    };

    TextWatcher passwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            mIvDeletePasswd.setVisibility(
                    (TextUtils.isEmpty(s)) ? View.INVISIBLE : View.VISIBLE);
        }
    };

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            xxService = ((XXService.XXBinder) service).getService();
            // Registering as soon as the binder arrives means failures from any later Login call
            // reach connectionStatusChanged.
            xxService.registerConnectionStatusCallback(LoginActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @OnClick(R.id.tv_register)
    void onClickRegister() {
        if (CommonUtils.isFastDoubleClick()) return;
        RegisterActivity.start(this);
    }

    @OnClick(R.id.tv_forget_passwd)
    void onClickForgetPasswd() {
        if (CommonUtils.isFastDoubleClick()) return;
        ForgetPasswdActivity.start(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result of the platform's authorization screen to UMShareAPI, which then
        // calls authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds first; xxService is null if the connection never completed, so the unregister is
        // skipped in that case.
        unbindService(serviceConnection);
        if (xxService != null) {
            xxService.unRegisterConnectionStatusCallback();
        }
        LogUtils.logError("loginTest LoginActivity onDestroy......");
        // Releases what UMShareAPI holds for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void connectionStatusChanged(int connectedState, String reason) {
        LogUtils.logDebug("connectedState: " + connectedState + "   reason: " + reason);
        // State 0 is ignored and -1 is handled as a failure; any other value is only logged.
        switch (connectedState) {
            case 0:
                break;
            case -1:
                LogUtils.logError("登录失败: " + reason);
                // A reason containing "not-authorized" gets the wrong-credentials message; any
                // other reason is shown only while the screen is in front (isFront).
                if (reason.contains("not-authorized")) {
                    showToastLong(R.string.login_account_or_passwd_error);
                } else if (isFront) {
                    showToastLong("登录失败: " + reason);
                }
                mProgressDialog.dismiss();
                break;
            default:
                LogUtils.logError("未知状态 connectedState: " + connectedState);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadedEvent(EventRoster event) {
        // Only roster events of type 3 count as login success; all other types are ignored.
        if (3 == event.getType()) {
            LogUtils.logDebug("登录成功");
            // 第三方登录时同步头像和昵称
            if (isOtherLogin) {
                LogUtils.logError("设置头像:" + avatarUrl + "  昵称:" + nickname);
                // Sends the cached values both to the service's getSmackable() object and to the
                // server through updateAvatarOrNickname, using the current token.
                xxService.getSmackable().updateAvatarAndName(avatarUrl, nickname);
                MineApiMethods.getInstance99().updateAvatarOrNickname(username, getToken(),
                        nickname, avatarUrl, null, new LoginSuccessCallback(this));
            }
            // The dialog is dismissed and the activity finished after MainActivity is launched, so
            // the back stack does not return to login.
            MainActivity.launch(this, info);
            mProgressDialog.dismiss();
            finish();
        }
    }


    @Override
    public void onThirdLoginSuccess(ThirdLoginBean bean) {
        username = bean.getUsername();

        try {
            // 服务器返回的密码为Base64编码
            byte[] bytes = Base64.decode(bean.getPasswrod(), Base64.DEFAULT);
            password = new String(bytes, "utf-8");

         } catch (UnsupportedEncodingException e) {
            // If decoding fails here, password keeps its previous value and attemptLogin still
            // runs.
            e.printStackTrace();
        }

        // Only the string "1" marks a first login; null or any other value gives false.
        isFirstLogin = "1".equals(bean.getIsFirst());
        // Re-validates, so an empty decoded password shows the empty-field toast instead of
        // calling the presenter.
        attemptLogin();
    }

    @Override
    public void onLoginCheckPassed() {
        if (xxService != null) {
            // Registers again before Login, in case the callback was unregistered since
            // onServiceConnected.
            xxService.registerConnectionStatusCallback(this);
            mProgressDialog.setCancelable(false);
            // The dialog cannot be cancelled; it closes only through connectionStatusChanged or
            // onLoadedEvent.
            mProgressDialog.show();
            // The username is lowercased first, so "Alice" logs in as "alice"; the password is
            // sent unchanged.
            xxService.Login(username.toLowerCase(), password, true);
        } else {
            LogUtils.logError("xxService is null......");
            showToast("初始服务失败。。。。");
        }
    }

    @Override
    public void onLoginBeanReceived(LoginBean bean) {
        // A null bean is ignored and no login is attempted.
        if (bean != null) {
            username = bean.getUsername();
            password = bean.getPassword();
            // Unlike the third-party path, a first login here is marked by the status string
            // "true".
            isFirstLogin = "true".equals(bean.getStatus());
            attemptLogin();
        }
    }

    @Override
    public void onAccountLoginFailed(String openId, String nickName) {
        // Passes the open id and nickname on to the phone-binding screen.
        BindPhoneActivity.start(mContext, openId, nickName);
    }

    @Override
    public void onMessageReceive(EventCommon event) {
        // Only events of type 173 carry a LoginBean, which is handed to onLoginBeanReceived.
        if (event.getType() == 173) {
            LoginBean loginBean = event.getLoginBean();
            onLoginBeanReceived(loginBean);
        }
    }

}
