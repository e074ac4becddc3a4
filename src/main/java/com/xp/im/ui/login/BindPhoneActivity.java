/*
 * Screen that binds a phone number to an account identified by the openId or qqId passed in the
 * start intent. The user enters a number that starts with 1 and has 11 characters, requests an SMS
 * code through the mine API, then submits the number and code to the login presenter. The
 * presenter reports back through onLoginSuccess, which posts an event carrying the login result
 * and closes the screen. The countdown fields are package-private so the handler built with this
 * activity can reach them.
 */
package com.xp.im.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.MineApiMethods;
import com.xp.im.model.bean.LoginBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.login.presenter.LoginContract;
import com.xp.im.ui.login.presenter.LoginPresenter;
import com.xp.im.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机界面
 */
public class BindPhoneActivity extends BaseActivity implements LoginContract.LoginResultView {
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

    private String account, phone, imgCode, smsCode;
    private String qqId, openId;
    private String requestId = String.valueOf(System.currentTimeMillis());
    private LoginPresenter presenter;

    /**
     * 启动
     */
    public static void start(Context context, String openId, String qqId) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("openId", openId);
        intent.putExtra("qqId", qqId);
        context.startActivity(intent);
    }

    //--------------------------------------------------- 业务 ---------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setToolBar(mToolbar, "绑定手机");
        // A missing extra yields null here, which onClickNext treats as empty.
        this.openId = getIntent().getStringExtra("openId");
        this.qqId = getIntent().getStringExtra("qqId");
        // Shows a phone-style numeric keypad for the SMS code field.
        mEtSmsCode.setInputType(InputType.TYPE_CLASS_PHONE);
        // This activity is passed for both constructor arguments.
        presenter = new LoginPresenter(this, this);
    }

    @OnClick(R.id.tv_sms_code)
    void onClickGetSMSCode() {
        phone = mEtAccount.getText().toString().trim();
        // Only the first character and the length are checked. For example, "13800000000" passes,
        // "1380000000" (10 characters) fails, and "1abcdefghij" also passes.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
        } else if (phone.startsWith("1") && phone.length() == 11) {
            // The trimmed number is kept in phone, and the response goes to BindPhoneSmsCallback,
            // which is given this activity.
            MineApiMethods.getInstance().getSMSCode(phone, this, new BindPhoneSmsCallback(this));
        } else {
            showToast("手机号格式错误");
        }
    }

    @OnClick(R.id.btn_next)
    void onClickNext() {
        // When isFastClick is true, nothing is read or sent for this tap.
        if (CommonUtils.isFastClick())
            return;
        // Both fields are read again on submit. If the number is edited after a code was
        // requested, the edited number is the one sent.
        smsCode = mEtSmsCode.getText().toString().trim();
        phone = mEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
        } else if (phone.startsWith("1") && phone.length() == 11) {
            if (TextUtils.isEmpty(smsCode)) {
                showToast("短信验证码不能为空");
            } else {
                // A non-empty openId selects type "1" with openId; otherwise type "2" is sent with
                // qqId. So openId wins when both are present.
                if (!TextUtils.isEmpty(openId)) {
                    presenter.loginByMobileCodeBind(phone, smsCode,"1",openId,"");
                } else {
                    presenter.loginByMobileCodeBind(phone, smsCode,"2","",qqId);
                }
            }
        } else {
            showToast("手机号格式错误");
        }
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        showToast("绑定成功");
        // The event carries the LoginBean, so subscribers get the login result before this screen
        // finishes.
        EventBus.getDefault().post(new EventCommon(173,bean));
        finish();
    }

    //--------------------------------------------------- 倒计时相关 ---------------------------------------------------

    final private int countdownSeconds = 60;
    /**
     * Starts at 0. countdownSeconds fixes the countdown length at 60.
     */
    int secondsLeft = 0;

    /**
     * Created during field initialization, before onCreate runs, with a reference to this
     * activity.
     */
    Handler countdownHandler = new BindPhoneHandler(this);
}
