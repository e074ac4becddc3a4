/*
 * Lets the logged-in user replace their phone number using an image captcha, an SMS code and a
 * final update. onCreate binds the views and loads a captcha keyed by the login account. Tapping
 * the SMS text checks the number's shape locally, then verifies the captcha through
 * MineApiMethods, and hands the bound-number check to that call's callback. The ProfileView
 * callbacks sendSmsCode, startCountDown, onCodeVerified and onPhoneChanged carry the flow on from
 * there. The phone captured on the SMS tap is the number sendSmsCode later sends to.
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
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.CommonUtils;

public class ChangePhoneActivity extends BaseActivity implements AccountContract.ProfileView {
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

    /***
     * 初始化验证码计时器
     */
    int countdown = 0; // 剩余的倒计时秒数
    /**
     * 300 seconds, or five minutes; startCountDown copies this into countdown each time an SMS is
     * sent.
     */
    private final int countdownTotal = 60 * 5;
    /**
     * Receives the delayed tick messages that startCountDown posts; onDestroy drops any that are
     * still queued.
     */
    Handler countdownHandler = new ChangePhoneCountdownHandler(this);
    private String account;
    private String imgCode;
    private String smsCode;
    private String phone;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        setToolBar(mToolbar, "更换手机号", R.mipmap.ic_arrow_back_left_white);
        account = getLoginAccount();
        presenter = new MinePresenter(this, this);
        // The captcha is keyed by the login account, the same key that the captcha check on the
        // SMS tap uses.
        presenter.loadCaptcha(account);
    }

    @Override
    public void setToolBar(Toolbar toolbar, int title, int iconRes) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(iconRes);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ChangePhoneBackClickListener(this));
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
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
        } else if (phone.startsWith("1") && phone.length() == 11) {
            MineApiMethods.getInstance().checkImgCode(account, imgCode, this,
                    new ImgCodeCheckCallback(this, () -> presenter.checkPhoneBound(phone)));
        } else {
            showToast("手机号格式错误");
        }
    }

    /***
     * 提交短信验证码校验
     */
    @OnClick(R.id.btn_ensure)
    void onClickEnsure() {
        // When isFastClick returns true the tap is dropped, so quick repeats do not send several
        // verification requests.
        if (!CommonUtils.isFastClick()) {
            smsCode = mEtSmsCode.getText().toString().trim();
            // Read again because the user may have edited the number since the SMS was requested.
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
            // Clears the previously typed answer, which no longer matches the new image; a null
            // bitmap leaves both views untouched.
            mEtImgCode.setText("");
        }
    }

    /***
     * 发送手机短信验证码获取
     */
    @Override
    public void sendSmsCode() {
        // Uses the phone stored by onClickGetSMSCode, not the current text of the field.
        presenter.sendSmsCode(phone);
    }

    /***
     * 发送短信验证码，启动计时器
     */
    @Override
    public void startCountDown() {
        // For example, the text shows the send-again string filled with 300 and is disabled; the
        // first tick message is due one second later.
        countdown = countdownTotal;
        mTvSmsCode.setEnabled(false);
        mTvSmsCode.setText(String.format(getString(R.string.check_phone_get_sms_code_again), String.valueOf(countdown)));
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks before teardown so that none runs against a destroyed activity.
        countdownHandler.removeCallbacksAndMessages(null);
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onCodeVerified(String code) {
        // The verified code is sent together with the login account, not with the typed phone.
        presenter.updatePhoneNumber(getLoginAccount(), code);
    }

    /****
     * 手机号已更换成功
     */
    @Override
    public void onPhoneChanged(String phone) {
        showToast("更换成功");
        finish();
    }
}
