/*
 * Verifies the user's phone with an image captcha and an SMS code, then acts on the result
 * according to how the screen was started. The three start overloads choose a plain check, the
 * pay-password reset mode through type, or the rebind mode through isBindCurr. Once the SMS code
 * is accepted, onCodeVerified does one of three things: it updates the phone number, opens
 * PayPasswdActivity for a forgotten password, or posts EventCommon 134 with the code and finishes.
 * finishedOk records whether a success path has run, and onBackPressed posts EventCommon 163 when
 * none has.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.MineApiMethods;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.main.activity.PayPasswdActivity;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

public class CheckPhoneActivity extends BaseActivity implements AccountContract.ProfileView {
    /**
     * Passed as type to select the pay-password reset flow.
     */
    public static final String TYPE_RESET_PAYPASSWD = "type_reset_paypasswd";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_account)
    EditText mEtPhone;
    @BindView(R.id.et_img_code)
    EditText mEtImgCode;
    @BindView(R.id.iv_img_code)
    ImageView mIvImgCode;
    @BindView(R.id.et_sms_code)
    EditText mEtSmsCode;
    @BindView(R.id.tv_sms_code)
    TextView mTvSmsCode;
    @BindView(R.id.btn_ensure)
    Button mBtnEnsure;
    private MinePresenter presenter;
    private String account;
    private String phone;
    private String imgCode;
    private String smsCode;
    private String type;
    /***
     * 初始化验证码计时器
     */
    int countdown = 0; // 剩余的倒计时秒数
    private final int countdownTotal = 60 * 5;
    Handler countdownHandler = new CheckPhoneCountdownHandler(this);
    /**
     * True only when the boolean overload was called with true, because getBoolean returns false
     * when the key is missing.
     */
    private boolean bindCurrent;
    /**
     * Set on the success exits; onBackPressed reads it to decide whether to post the cancel event.
     */
    private boolean finishedOk;

    /**
     * 验证手机号码
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, CheckPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 验证手机号码，并指定验证类型
     */
    public static void start(Context context, String phone, String type) {
        Intent intent = new Intent(context, CheckPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 验证手机号码，并指定是否绑定当前手机号
     */
    public static void start(Context context, String phone, boolean bindCurrent) {
        Intent intent = new Intent(context, CheckPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putBoolean("isBindCurr", bindCurrent);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_phone);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        setToolBar(mToolbar, R.string.check_phone_title, R.mipmap.ic_arrow_back_left_white);
        account = getLoginAccount();
        // Each start overload puts a Bundle, so getExtras is present when the screen is launched
        // through them.
        phone = getIntent().getExtras().getString("phone");
        type = getIntent().getExtras().getString("type");
        bindCurrent = getIntent().getExtras().getBoolean("isBindCurr");
        // Replaces the extra's value, so the field is filled from the phone held by AccountHelper.
        phone = AccountHelper.getInstance(mContext).getPhone();
        mEtPhone.setText(phone);
        // Puts the cursor at the end of the filled number.
        mEtPhone.setSelection(phone.length());
        // In reset mode a prefilled number is locked, so the SMS goes to the stored phone; if the
        // field is empty, the user can still type a number.
        if (TYPE_RESET_PAYPASSWD.equals(type) && !TextUtils.isEmpty(mEtPhone.getText().toString())) {
            mEtPhone.setEnabled(false);
        }
        presenter = new MinePresenter(this, this);
        presenter.loadCaptcha(account);
        // Starts as not finished, so a back press before any success reports a cancellation.
        finishedOk = false;
    }

    @Override
    public void setToolBar(Toolbar toolbar, int title, int iconRes) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(iconRes);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new CheckPhoneBackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!finishedOk) {
            // Posted after the default back handling, and only when no success path has run.
            EventBus.getDefault().post(new EventCommon(163));
        }
    }

    /***
     * 刷新图形验证码
     */
    @OnClick(R.id.iv_img_code)
    void onClickGetCodeImage() {
        presenter.loadCaptcha(account);
    }

    @OnClick(R.id.tv_sms_code)
    void onClickGetSMSCode() {
        phone = mEtPhone.getText().toString().trim();
        imgCode = mEtImgCode.getText().toString().trim();

        // The captcha is checked first. Reset mode then skips checkPhone; other modes request the
        // SMS only through the sendSmsCode callback.
        if (TYPE_RESET_PAYPASSWD.equals(type)) {
            MineApiMethods.getInstance().checkImgCode(account, imgCode, this,
                    new ImgCodeCheckCallback(this, () -> presenter.sendSmsCode(phone)));
        } else {
            MineApiMethods.getInstance().checkImgCode(account, imgCode, this,
                    new ImgCodeCheckCallback(this, () -> presenter.checkPhoneBound(phone)));
        }
    }

    /***
     * 提交短信验证码校验
     */
    @OnClick(R.id.btn_ensure)
    void onClickEnsure() {
        // Rapid repeat taps are ignored; the phone is read again because the field may have
        // changed.
        if (!CommonUtils.isFastClick()) {
            smsCode = mEtSmsCode.getText().toString().trim();
            phone = mEtPhone.getText().toString().trim();
            presenter.verifySmsCode(phone, smsCode);
        }
    }

    /***
     * 显示图片验证码
     */
    @Override
    public void showImgCode(Bitmap bitmap) {
        if (bitmap != null) {
            mIvImgCode.setImageBitmap(bitmap);
            // A new image makes the previously typed answer stale; a null bitmap is ignored.
            mEtImgCode.setText("");
        }
    }

    /***
     * 发送手机短信验证码获取
     */
    @Override
    public void sendSmsCode() {
        // Sends to the phone captured at the last SMS tap.
        presenter.sendSmsCode(phone);
    }

    /***
     * 发送短信验证码，启动计时器
     */
    @Override
    public void startCountDown() {
        // Resets to 300 seconds and disables the SMS text; the first tick message is due after one
        // second.
        countdown = countdownTotal;
        mTvSmsCode.setEnabled(false);
        mTvSmsCode.setText(String.format(getString(R.string.check_phone_get_sms_code_again), String.valueOf(countdown)));
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Drops queued ticks before the presenter is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onCodeVerified(String code) {
        // bindCurrent is checked first, so it takes effect even when type is also set. In reset
        // mode this screen stays open beneath PayPasswdActivity, and finishedOk stays false.
        if (bindCurrent) {
            presenter.updatePhoneNumber(getLoginAccount(), code);
        } else if (TYPE_RESET_PAYPASSWD.equals(type)) {
            PayPasswdActivity.start(mContext, "forget_passwd");
        } else {
            EventBus.getDefault().post(new EventCommon(134, code));
            // Records success before closing, since onBackPressed is the only place that reads it.
            finishedOk = true;
            finish();
        }
    }

    @Override
    public void onPhoneChanged(String phone) {
        // The rebind has completed; unlike the plain-check path, no event is posted here.
        finishedOk = true;
        finish();
    }
}
