/*
 * Password-recovery screen. The phone field is prefilled from the saved account when one exists.
 * The SMS-code button checks the number and asks the API for the username tied to that mobile;
 * sendSmsCode sends the actual SMS request and is package-private so other classes in this package
 * can call it. Next sends account and the typed code to the presenter, and onSmsCodeVerified opens
 * the reset screen with username, phone and code, then closes this one.
 */
package com.xp.im.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.LoginApiMethods;
import com.xp.im.http.apiMethods.MineApiMethods;
import com.xp.im.ui.login.presenter.LoginContract;
import com.xp.im.ui.login.presenter.LoginPresenter;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;

/**
 * 忘记密码界面
 */
public class ForgetPasswdActivity extends BaseActivity implements LoginContract.ForgetPasswordView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_img_code)
    EditText mEtImgCode;
    @BindView(R.id.iv_img_code)
    ImageView mIvImgCode;
    @BindView(R.id.et_sms_code)
    EditText mEtSmsCode;
    @BindView(R.id.tv_sms_code)
    TextView mTvSmsCode;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    /**
     * These fields are package-private, and no method in this class assigns username or account.
     * They stay null until another class in this package sets them.
     */
    String username,account, phone;
    private String imgCode, smsCode;
    private String requestId = String.valueOf(System.currentTimeMillis());
    private LoginPresenter presenter;

    /**
     * 启动
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPasswdActivity.class);
        context.startActivity(intent);
    }

    //--------------------------------------------------- 业务 ---------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_passwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setToolBar(mToolbar, R.string.forget_passwd_title);
        // The stored phone fills the field, and the cursor moves to the end so typing continues
        // after the existing digits.
        phone = AccountHelper.getInstance(mContext).getPhone();
        if (!TextUtils.isEmpty(phone)) {
            mEtAccount.setText(phone);
            mEtAccount.setSelection(phone.length());
        }
        presenter = new LoginPresenter(this, this);
    }

    @OnClick(R.id.tv_sms_code)
    void onClickGetSMSCode() {
        // Only a leading 1 and a length of exactly 11 are checked. For example, "15012345678"
        // passes and "1501234567" fails.
        phone = mEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
        } else if (phone.startsWith("1") && phone.length() == 11) {
            // The username lookup goes through getInstance9090, a different API accessor from the
            // SMS request. Its result goes to ForgetPasswdLoginCallback along with this activity.
            LoginApiMethods.getInstance9090().findUsernameByMobile(phone,this, new ForgetPasswdLoginCallback(this));
        } else {
            showToast("手机号格式错误");
        }
    }

    final void sendSmsCode() {
        // Sends to phone as last stored by onClickGetSMSCode, not the field's current text.
        MineApiMethods.getInstance().getSMSCode(phone, this, new ForgetPasswdSmsCallback(this));
    }

    @OnClick(R.id.btn_next)
    void onClickNext() {
        if (CommonUtils.isFastClick())
            return;
        // account, not phone, is sent for verification. The phone field is not read again here.
        smsCode = mEtSmsCode.getText().toString().trim();
        presenter.verifySmsCodeForBinding(account, smsCode);
    }

    @Override
    public void onSmsCodeVerified() {
        // Passes username, phone and the just-verified code to the reset screen; finish then
        // closes this screen.
        ResetPasswdActivity.start(mContext, username,phone, smsCode);
        finish();
    }

    //--------------------------------------------------- 倒计时相关 ---------------------------------------------------

    final private int countdownSeconds = 5*60;
    /**
     * Starts at 0 and is package-private so the handler built with this activity can reach it.
     * countdownSeconds works out to 5*60 = 300.
     */
    int secondsLeft = 0;

    /**
     * Built during field initialization, before onCreate runs, and given a reference to this
     * activity.
     */
    Handler countdownHandler = new ForgetPasswdCountdownHandler(this);
}
