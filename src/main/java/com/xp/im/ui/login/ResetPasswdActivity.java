/*
 * Password reset screen, opened with account, phone and SMS code extras. It binds XXService, and
 * its ensure button hands the account, both new-password entries, the phone and the code to
 * LoginPresenter. On onPasswordReset it shows the progress dialog and runs loginCheck with a
 * ResetPasswdLoginCallback. Connection states then arrive at connectionStatusChanged, which opens
 * the main screen on 0 and closes the dialog on 0 or -1.
 */
package com.xp.im.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.LoginApiMethods;
import com.xp.im.service.IConnectionStatusCallback;
import com.xp.im.service.XXService;
import com.xp.im.ui.login.presenter.LoginContract;
import com.xp.im.ui.login.presenter.LoginPresenter;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.EncryptUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.widget.ClearEditText;

public class ResetPasswdActivity extends BaseActivity implements IConnectionStatusCallback, LoginContract.PasswordResetView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.et_new_passwd)
    ClearEditText mEtNewPasswd;

    @BindView(R.id.et_passwd_again)
    ClearEditText mEtPasswdAgain;

    XXService service;

    private String account;

    private String code;

    private String phone;

    /**
     * These keys must match the getStringExtra calls in initToolbar; a missing extra reads back as
     * null.
     */
    public static void start(Context context, String account, String phone, String code) {
        Intent intent = new Intent(context, ResetPasswdActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * Built at construction so that onCreate can bind it and onDestroy can unbind it.
     */
    ServiceConnection serviceConnection = new ResetPasswdServiceConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定主服务
        Intent intent = new Intent(mContext, XXService.class);
        intent.setAction("com.xp.action.LOGIN");
        bindService(intent, serviceConnection, 3);
        setContentView(R.layout.activity_reset_passwd);
        ButterKnife.bind(this);

        initToolbar();

    }

    /**
     * Besides the title, it reads the extras and creates the presenter, so it must run in onCreate
     * before any click reaches onClickEnsure.
     */
    private void initToolbar() {
        setToolBar(mToolbar, R.string.reset_passwd_title);
        account = getIntent().getStringExtra("account");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        presenter = new LoginPresenter(this, this);
        account = getIntent().getStringExtra("account");

    }

    private LoginPresenter presenter;

    @OnClick(R.id.btn_ensure)
    void onClickEnsure() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // The activity does not compare the two entries itself; both go to the presenter, trimmed.
        presenter.resetPassword(account, mEtNewPasswd.getText().toString().trim(), mEtPasswdAgain.getText().toString().trim(), phone,code);
    }

    @Override
    public void onPasswordReset(String username, String password) {

        // loginCheck is sent the username and its EncryptUtils encryption; the new password is not
        // among its arguments.
        mProgressDialog.show();
        // ResetPasswdLoginCallback receives the account and the new password along with this activity.
        LoginApiMethods.getInstance9090().loginCheck(username, EncryptUtils.getInstance(this).encrypt(username), "1", this, new ResetPasswdLoginCallback(this, username, password));

    }

    @Override
    public void connectionStatusChanged(int connectedState, String reason) {
        LogUtils.logDebug("connectedState: " + connectedState + "   reason: " + reason);
        // Other states only log and leave open the dialog shown in onPasswordReset.
        if (connectedState == 0) {
            LogUtils.logDebug("登录成功");

            MainActivity.launch(mContext, "");
            mProgressDialog.dismiss();
        } else if (connectedState == -1) {
            LogUtils.logError("登录失败: " + reason);
            if (isFront) {
            }
            mProgressDialog.dismiss();
        } else {
            LogUtils.logError("未知状态 connectedState: " + connectedState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the bindService call in onCreate.
        if (serviceConnection != null)
            unbindService(serviceConnection);
    }
}
