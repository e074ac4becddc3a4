/*
 * Shows the logged-in account's security settings screen. On creation it binds the views and fills
 * the account, phone and real name from getLoginAccount and AccountHelper. It then creates a
 * MinePresenter that uses this activity as its view. Taps on the real-name, password, pay-password
 * and phone rows either open other activities or go to the presenter, and each tap is first
 * checked with CommonUtils.isFastClick. The presenter answers through showPhone and
 * showChangePasswd, and onMessageReceive refreshes the phone and real-name rows when matching
 * events arrive.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.main.activity.PayPasswdActivity;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;

/**
 * 账号与安全页面
 */
public class AccountSecurityActivity extends BaseActivity implements AccountContract.VerifyCodeView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_change_passwd)
    TextView mTvChangePasswd;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.rl_bind_phone)
    RelativeLayout mRlBindPhone;
    @BindView(R.id.tv_rainbow_security_center)
    TextView mTvSecurityCenter;

    /**
     * 当前登录的账号
     */
    private String loginAccount;

    private MinePresenter presenter;

    /**
     * Starts the screen with a plain intent and no extras, because the screen reads all its data
     * from AccountHelper and getLoginAccount.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        initViews();

        // Created last, after initViews. Both onMessageReceive and the password click call it, so
        // they rely on onCreate having finished.
        presenter = new MinePresenter(this, this);
    }


    @Override
    public void onMessageReceive(EventCommon event) {
        super.onMessageReceive(event);
        // Event 134 sends its message, together with the account cached in initViews, to the
        // presenter, which answers through showPhone. Event 143 rereads the real name from
        // AccountHelper. Other event types only reach the base implementation.
        if (134 == event.getType()) {
            presenter.updatePhoneForView(loginAccount, event.getMsg());
        } else if (143 == event.getType()) {
            mTvRealName.setText(AccountHelper.getInstance(mContext).getRealName());
        }
    }

    private void initViews() {
        mToolbar.setTitle(R.string.account_secutiry_title);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new AccountSecurityFinishListener(this));

        // Cached in a field so that later phone updates from events use the same account string
        // that is shown here.
        loginAccount = getLoginAccount();
        mTvAccount.setText(loginAccount);

        // 绑定的手机号和真实姓名
        mTvPhone.setText(AccountHelper.getInstance(this).getPhone());
        mTvRealName.setText(AccountHelper.getInstance(this).getRealName());
    }


    @OnClick(R.id.tv_real_name_click)
    void onClickRealName() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // 真实姓名只能设置，不能修改
        if (TextUtils.isEmpty(AccountHelper.getInstance(this).getRealName())) {
            RealNameActivity.start(mContext);
        }
    }

    @OnClick(R.id.tv_change_passwd)
    void onClickChangePasswd() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // The presenter's dialog flow ends in showChangePasswd, which opens ChangePasswdActivity.
        presenter.showOldPasswordDialog();
    }

    @OnClick(R.id.tv_paypasswd)
    void onClickPaypasswd() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        PayPasswdActivity.start(mContext, "");
    }

    @OnClick(R.id.tv_bind_phone)
    void onClickBindPhone() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // 当前手机号为空，则是绑定手机
        // 当前手机号不为空，则是换绑手机
        if (TextUtils.isEmpty(AccountHelper.getInstance(this).getPhone())) {
            CheckPhoneActivity.start(this, "");
        } else {
            ChangePhoneActivity.start(AccountSecurityActivity.this);
        }
    }

    @Override
    public void showPhone(String maskPhone) {
        // Replaces the value loaded from AccountHelper in initViews with the masked number
        // supplied by the presenter.
        mTvPhone.setText(maskPhone);
    }

    @Override
    public void showChangePasswd() {
        ChangePasswdActivity.start(AccountSecurityActivity.this);
    }
}
