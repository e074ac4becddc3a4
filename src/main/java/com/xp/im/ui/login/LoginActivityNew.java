/*
 * Runs a sign-in screen with two panels, switched by one control: account or phone with password,
 * and phone with SMS code. It also offers WeChat/QQ sign-in through UMShareAPI, and an Alipay path
 * where the tap only records the type and onAlipayLoginSuccess continues it. A password login
 * whose account looks like an 11-digit number starting with 1 goes to findUsernameByMobile2. Other
 * accounts, and the credentials returned by presenter callbacks, go through checkLogin, after
 * which onLoginCheckPassed hands the final account and password to XXService.Login. If the service
 * binder is not yet available then, serviceStarting is set, the service is bound again, and
 * onServiceConnected replays the login. Success arrives as EventRoster type 3 and opens
 * MainActivity; failures arrive through connectionStatusChanged.
 */
package com.xp.im.ui.login;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.xp.im.utils.widget.ClearEditText;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页，支持账号密码登录、短信验证码登录和第三方登录。
 */

public class LoginActivityNew extends BaseActivity implements
        LoginContract.LoginView, IConnectionStatusCallback {

    /**
     * Set only as the action on the Intents used to bind XXService.
     */
    public static final String ACTION_LOGIN = "com.xp.action.LOGIN";

    @BindView(R.id.ll_type_passwd)
    LinearLayout mLlTypePasswd;
    @BindView(R.id.et_username)
    ClearEditText mEtAccount;
    @BindView(R.id.et_passwd)
    ClearEditText mEtPasswd;
    @BindView(R.id.ll_type_code)
    LinearLayout mLlTypeCode;
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.et_sms_code)
    EditText mEtSmsCode;
    @BindView(R.id.tv_sms_code)
    TextView mTvSmsCode;
    @BindView(R.id.tv_register_account)
    TextView mTvRegisterAccount;
    @BindView(R.id.tv_login_type)
    TextView mTvLoginType;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    // 登录类型：0为短信验证码登录，1为微信，2为QQ，3为支付宝
    String loginType = "";
    /**
     * SMS mode stores TYPE_PASSWORD in loginType, though loginWithSmsCode passes its own literal
     * "0" to the presenter.
     */
    private final String TYPE_PASSWORD = "0";
    private final String TYPE_WEIXIN = "1";
    private final String TYPE_QQ = "2";
    private final String TYPE_ALIPAY = "3";

    /**
     * False after onCreate and set true only when onLoginCheckPassed finds no service;
     * onServiceConnected reads it to decide whether to call performLogin.
     */
    boolean serviceStarting;
    XXService xxService;
    @BindView(R.id.rl_other_login)
    RelativeLayout rlOtherLogin;
    LoginPresenter presenter;
    private String info;
    /**
     * Holds whichever credentials the last entry path set: typed fields, a decoded third-party
     * reply, or a LoginBean.
     */
    private String account;
    private String password;
    String avatarUrl = "";
    String nickname = "";
    private boolean isFirstLogin = false;// 是否为第一次登录，默认为false
    private boolean isOtherLogin = false;
    /**
     * Starts false, so onCreate shows the password panel and hides the agreement tips.
     */
    private boolean isSmsLoginMode = false;
    private String phone;
    private String cachedText;
    /**
     * Each countdown message from countdownHandler lowers this by one and shows it as "Ns".
     */
    int countdownSeconds = 0;
    private final int COUNTDOWN_TOTAL = 60;
    /**
     * Passed to every getPlatformInfo call in onClickLoginOther.
     */
    private UMAuthListener authListener = new ThirdLoginAuthListener(this);


    public static void start(Context context, String info) {
        Intent intent = new Intent(context, LoginActivityNew.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each creation so only a later failed check can request a replayed login.
        serviceStarting = false;
        // Started as well as bound, so the service outlives the unbind in onDestroy.
        startService(new Intent(this, XXService.class));
        Intent intent = new Intent(this, XXService.class);
        intent.setAction(ACTION_LOGIN);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_DEBUG_UNBIND);

        // Posts an EventCommon of type 162 on the default bus as soon as the bind is requested.
        EventBus.getDefault().post(new EventCommon(162));

        setContentView(R.layout.activity_login_new_second);
        ButterKnife.bind(this);
        presenter = new LoginPresenter(this, this);
        info = getIntent().getStringExtra("info");

        // The initial visibility matches isSmsLoginMode being false; onClickLoginType keeps the
        // two panels and the tips in step afterwards.
        mLlTypeCode.setVisibility(View.GONE);
        mLlTypePasswd.setVisibility(View.VISIBLE);
        mTvTips.setVisibility(isSmsLoginMode ? View.VISIBLE : View.GONE);
        updateLoginTypeLabel();

        initViews();
    }

    private void initViews() {
        // The phone and account fields are restored separately from AccountHelper; each is filled
        // only when its saved value is non-empty.
        phone = AccountHelper.getInstance(mContext).getPhone();
        account = AccountHelper.getInstance(mContext).getAccount();
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
            mEtPhone.setSelection(phone.length());
        }
        if (!TextUtils.isEmpty(account)) {
            mEtAccount.setText(account);
            mEtAccount.setSelection(account.length());
        }

        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        // Sets email-style text input on the account field.
        mEtAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mEtAccount.addTextChangedListener(phoneWatcher);

        LogUtils.logDebug("loginTest LoginActivity onCreate......");
        // Runs after the fields are filled, so the tips text is ready before SMS mode can first
        // show it.
        setupAgreementText();
    }

    private void setupAgreementText() {
        String constStr1 = "温馨提示：未注册小泡账号的手机号，登录时将自动注册。且代表您同意";
        String constStr2 = "《小泡软件许可及服务协议》";
        String agreement = constStr1 + constStr2;
        SpannableString spannableString = new SpannableString(agreement);
        // The span starts at the full length minus constStr2's length, so it covers exactly the
        // bracketed title appended last; with a 13-character title the range is [length-13,
        // length).
        spannableString.setSpan(new LoginNewAgreementSpan(this),
                spannableString.length() - constStr2.length(), spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTips.setHighlightColor(Color.TRANSPARENT);  //设置点击后的颜色为透明
        mTvTips.setText(spannableString);
        //开始响应点击事件
        mTvTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.ll_login_type)
    void onClickLoginType() {
        // Each tap flips the mode; the SMS panel and the tips are visible exactly when the
        // password panel is hidden.
        isSmsLoginMode = !isSmsLoginMode;
        mLlTypeCode.setVisibility(isSmsLoginMode ? View.VISIBLE : View.GONE);
        mLlTypePasswd.setVisibility(isSmsLoginMode ? View.GONE : View.VISIBLE);

        mTvTips.setVisibility(isSmsLoginMode ? View.VISIBLE : View.GONE);
        updateLoginTypeLabel();
    }

    @OnClick(R.id.tv_sms_code)
    void onClickGetSMSCode() {
        phone = mEtPhone.getText().toString().trim();
        // Empty input gets its own message; otherwise a number must start with "1" and be exactly
        // 11 characters, so "1" followed by ten digits passes while 10 or 12 characters fail.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
        } else if (phone.startsWith("1") && phone.length() == 11) {
            MineApiMethods.getInstance().getSMSCode(phone, this, new SmsCountdownAction(this));
        } else {
            showToast("手机号格式错误");
        }
    }

    private void updateLoginTypeLabel() {
        // The label names the mode a tap would switch to, not the current one.
        mTvLoginType.setText(isSmsLoginMode ? "密码登录" : "短信验证码登录");
    }

    @OnClick(R.id.btn_login)
    void onClickLogin() {
        // Drops a second tap that follows too quickly, so one login is not started twice.
        if (CommonUtils.isFastDoubleClick()) return;
        if (isSmsLoginMode) {
            loginType = TYPE_PASSWORD;
            loginWithSmsCode();
        } else {
            loginWithPasswordOrFallback();
        }
    }

    private void loginWithSmsCode() {
        String code = mEtSmsCode.getText().toString().trim();
        // The code is checked before the phone, so an empty code is reported even when the phone
        // is also empty.
        if (TextUtils.isEmpty(code)) {
            showToast("短信验证码不能为空");
        } else {
            phone = mEtPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("手机号不能为空");
            } else if (phone.startsWith("1") && phone.length() == 11) {
                // Sends the phone and code with "0" and two empty strings as the remaining
                // arguments.
                presenter.loginByMobileCode(phone, code, "0", "", "");
            } else {
                showToast("手机号格式错误");
            }
        }
    }

    @OnClick(R.id.tv_register_account)
    void onClick() {
        if (CommonUtils.isFastDoubleClick()) return;
        RegisterActivity.start(mContext);
    }

    private void loginWithPasswordOrFallback() {
        account = mEtAccount.getText().toString().trim();
        password = mEtPasswd.getText().toString().trim();
        isOtherLogin = false;
        // Both empty checks run because | does not short-circuit; the result is the same as ||.
        if (TextUtils.isEmpty(account) | TextUtils.isEmpty(password)) {
            showToast(R.string.login_account_or_passwd_not_empty);
        } else if (account.startsWith("1") && account.length() == 11) {
            presenter.findUsernameByMobile2(account, password);
        } else {
            // 非手机号按普通账号登录
            loginWithAccount();
        }
    }

    /**
     * Checks again because the presenter callbacks also enter here, with values that never passed
     * the typed-field checks.
     */
    private void loginWithAccount() {
        if (TextUtils.isEmpty(account) | TextUtils.isEmpty(password)) {
            showToast(R.string.login_account_or_passwd_not_empty);
        } else {
            // Only the account is sent, with the literal "1"; the password stays in the field for
            // performLogin.
            presenter.checkLogin(account, "1");
        }
    }

    // 第三方登录
    @OnClick({R.id.tv_login_alipay, R.id.tv_login_weixin, R.id.tv_login_qq})
    void onClickLoginOther(View v) {
        if (CommonUtils.isFastDoubleClick()) return;
        // The Alipay branch only records the type; no UMShareAPI request is made for it here.
        if (v.getId() == R.id.tv_login_alipay) {
            loginType = TYPE_ALIPAY;
        } else if (v.getId() == R.id.tv_login_weixin) {
            loginType = TYPE_WEIXIN;
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        } else if (v.getId() == R.id.tv_login_qq) {
            loginType = TYPE_QQ;
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
        }
        // Runs for all three buttons, so the progress dialog is shown even for the Alipay tap.
        isOtherLogin = true;
        showProgress();
    }

    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            xxService = ((XXService.XXBinder) service).getService();
            // Registers as soon as the binder arrives, so failures from a later Login call reach
            // connectionStatusChanged.
            xxService.registerConnectionStatusCallback(LoginActivityNew.this);

            // Replays the login that onLoginCheckPassed could not start because the service was
            // still unbound.
            if (serviceStarting) performLogin();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 restores cachedText, but only while the label still reads "重新获取".
            if (msg.what == 1) {
                if (mTvSmsCode.getText().toString().equals("重新获取")) {
                    mTvSmsCode.setText(cachedText);
                }
            } else {
                // Pre-decrements before display: with countdownSeconds at 60 the label shows
                // "59s", and each message schedules the next one 1000 ms later.
                mTvSmsCode.setText(--countdownSeconds + "s");
                // At 1 the label briefly shows "0s", then is replaced by the get-code text and no
                // further message is queued.
                if (countdownSeconds == 0) {
                    mTvSmsCode.setText(R.string.quick_login_get_code);
                } else {
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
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
        // Forwards the platform authorization result to UMShareAPI so the auth listener receives
        // it.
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
        UMShareAPI.get(this).release();
    }

    @Override
    public void connectionStatusChanged(int connectedState, String reason) {
        LogUtils.logDebug("connectedState: " + connectedState + "   reason: " + reason);
        // State 0 is ignored and -1 is a failure; any other value is only logged.
        switch (connectedState) {
            case 0:
                break;
            case -1:
                LogUtils.logError("登录失败: " + reason);
                // Only a reason containing "not-authorized" produces a message; the dialog is
                // dismissed for every -1 state.
                if (reason.contains("not-authorized")) {
                    showToastLong(R.string.login_account_or_passwd_error);
                } else if (isFront) {}
                mProgressDialog.dismiss();
                break;
            default:
                LogUtils.logError("未知状态 connectedState: " + connectedState);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadedEvent(EventRoster event) {
        // Only roster events of type 3 count as a completed login.
        if (3 == event.getType()) {
            LogUtils.logDebug("登录成功");
            if (isOtherLogin) {
                // For third-party logins, the avatar and nickname cached before login are pushed
                // to the service's getSmackable() object and to the server.
                xxService.getSmackable().updateAvatarAndName(avatarUrl, nickname);
                MineApiMethods.getInstance99().updateAvatarOrNickname(account, getToken(), nickname, avatarUrl, null, new LoginSuccessAction(this));
            }
            // The dialog is dismissed and the activity finished after MainActivity is launched, so
            // back does not return here.
            MainActivity.launch(this, info);
            mProgressDialog.dismiss();
            finish();
        }
    }

    @Override
    public void onThirdLoginSuccess(ThirdLoginBean bean) {
        account = bean.getUsername();

        try {
            // 服务器返回的密码为Base64编码
            byte[] bytes = Base64.decode(bean.getPasswrod(), Base64.DEFAULT);
            password = new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Only the string "1" marks a first login.
        isFirstLogin = "1".equals(bean.getIsFirst());
        // Goes straight to loginWithAccount, skipping the phone-number lookup that typed input
        // gets.
        loginWithAccount();
    }

    @Override
    public void onAlipayLoginSuccess(String authResult, AlipayLoginUserInfoBean bean) {
        // With no user info, the avatar and nickname are cleared, so onLoadedEvent later syncs
        // empty strings.
        if (bean == null) {
            avatarUrl = "";
            nickname = "";
            presenter.thirdLogin2(authResult, loginType, "", "", "", "");
        } else {
            avatarUrl = bean.getIcon();
            nickname = bean.getNickName();
            // The auth result is the first argument; the nickname slot is sent empty, and gender
            // and region take the fourth and fifth positions.
            presenter.thirdLogin2(authResult, loginType, "", bean.getGender(), bean.getRegion(), "");
        }
    }

    @Override
    public void onLoginCheckPassed() {
        // With the binder available the login starts at once; otherwise it is deferred to
        // onServiceConnected.
        if (xxService != null) {
            performLogin();
        } else {
            LogUtils.logError("xxService is null......");

            // 服务未连接时重新启动并绑定，连接后再登录
            serviceStarting = true;
            startService(new Intent(this, XXService.class));
            Intent intent = new Intent(this, XXService.class);
            intent.setAction(ACTION_LOGIN);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_DEBUG_UNBIND);
        }
    }

    /**
     * Requires xxService to be non-null; both callers ensure that before calling it.
     */
    final void performLogin() {
        xxService.registerConnectionStatusCallback(this);
        // The dialog cannot be cancelled; it closes only through connectionStatusChanged or
        // onLoadedEvent.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // The account is lowercased, so "Alice" logs in as "alice"; the password is sent
        // unchanged.
        xxService.Login(account.toLowerCase(), password, true);
    }

    @Override
    public void onLoginBeanReceived(LoginBean bean) {
        // A null bean is ignored and no login is attempted.
        if (bean != null) {
            account = bean.getUsername();
            password = bean.getPassword();
            // In this path a first login is marked by the status "true", not "1".
            isFirstLogin = "true".equals(bean.getStatus());
            loginWithAccount();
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
