/*
 * Registration screen. It binds XXService on creation and, once connected, registers itself for
 * connection status. The register button trims the two inputs, validates them in checkInput, shows
 * the progress dialog and asks LoginPresenter to register. On success the presenter calls
 * onRegisterSuccess, which posts a delayed message to RegisterLoginHandler. Connection states then
 * come back through connectionStatusChanged, which opens the main screen or closes the dialog.
 */
package com.xp.im.ui.login;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.service.IConnectionStatusCallback;
import com.xp.im.service.XXService;
import com.xp.im.ui.common.ShowH5Activity;
import com.xp.im.ui.login.presenter.LoginContract;
import com.xp.im.ui.login.presenter.LoginPresenter;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;

public class RegisterActivity extends BaseActivity implements IConnectionStatusCallback, LoginContract.RegisterView {

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_passwd)
    EditText mEtPasswd;
    @BindView(R.id.tv_account_have_register)
    TextView mTvAccountHaveRegister;

    /**
     * Set when the service connects and reset to null when it disconnects.
     */
    XXService service;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder binder) {
            // The cast assumes the binder is XXService's own XXBinder. Registering this activity
            // is what routes states to connectionStatusChanged.
            service = ((XXService.XXBinder) binder).getService();
            service.registerConnectionStatusCallback(RegisterActivity.this);
        }

        public void onServiceDisconnected(ComponentName className) {
            service = null;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定主服务
        Intent intent = new Intent(this, XXService.class);
        intent.setAction("com.xp.action.LOGIN");
        // Binding starts before the layout is set, so the connection can arrive at any later
        // point; onDestroy unbinds it.
        bindService(intent, serviceConnection, 3);
        //界面
        setContentView(R.layout.activity_register);
        // bind must follow setContentView because it looks up the views, and the listener calls
        // below need mEtAccount.
        ButterKnife.bind(this);
        mEtAccount.addTextChangedListener(textWatcher);
        bindFocusListener();
        mEtAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        showSoftKeyboard(mEtAccount);
        presenter = new LoginPresenter(this, this);
    }

    @OnClick(R.id.tv_cancle)
    void onClickCancle() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        finish();
    }

    private LoginPresenter presenter;

    String account;
    String passwd;

    @OnClick(R.id.btn_register)
    void onClickRegister() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // The values go into fields because checkInput reads account and passwd from there, not
        // from the views.
        account = mEtAccount.getText().toString().trim();
        passwd = mEtPasswd.getText().toString().trim();

        if (!checkInput()) {
            return;
        }
        // Dismissed in connectionStatusChanged on state 0 or -1; any other state leaves it
        // showing.
        mProgressDialog.show();
        presenter.register2(account, passwd);
    }

    @Override
    public void onRegisterSuccess() {
        // Posts message 0 to RegisterLoginHandler after 2000 ms; what happens then is up to that
        // handler.
        handler.sendEmptyMessageDelayed(msgWhat, delayMillis);
    }

    private Handler handler = new RegisterLoginHandler(this);
    private final int msgWhat = 0;
    private final int delayMillis = 2000;

    private void bindFocusListener() {
        mEtAccount.setOnFocusChangeListener(new RegisterAccountFocusListener(this));
    }

    TextWatcher textWatcher = new RegisterAccountTextWatcher(this);

    @OnClick(R.id.tv_protocol)
    void onClickProtocol() {
        if (CommonUtils.isFastClick()) {
            return;
        }

        String url = AppConstants.WEB_BASE_URL + "red-admin/newsArticle/articleView?id=100";
        ShowH5Activity.startWithType(mContext, url);
    }

    private boolean checkInput() {
        // The single | evaluates both checks and gives the same result as ||. Account abc with an
        // empty password gives the not-empty toast.
        if (TextUtils.isEmpty(account) | TextUtils.isEmpty(passwd)) {
            showToast(R.string.login_account_or_passwd_not_empty);
            return false;
        } else if (CommonUtils.containsChinese(account) | CommonUtils.containsChinese(passwd)) {
            showToast(R.string.register_chinese_not_allowed);
            return false;
        } else if (account.contains("@")) {
            showToast(R.string.register_account_not_at);
            return false;
        } else {
            if (!AppConstants.DEBUG_MODE) {
                //用户名验证规则
                if (!CommonUtils.isLetterDigitOrUnderline(account)) {
                    showToast(R.string.register_account_only_letter_number_or_underline);
                    return false;
                } else if (account.length() < 6 || account.length() > 20) {
                    showToast(R.string.register_account_least_six);
                    return false;
                } else if (passwd.length() < 6 || passwd.length() > 20) {
                    showToast(R.string.register_passwd_length_error);
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (serviceConnection != null)
            unbindService(serviceConnection);
    }

    @Override
    public void connectionStatusChanged(int connectedState, String reason) {
        LogUtils.logDebug("connectedState: " + connectedState + "   reason: " + reason);
        // State 0 opens the main screen with an empty argument and -1 only logs; both dismiss the
        // dialog. Any other value just logs.
        if (connectedState == 0) {
            LogUtils.logDebug("登录成功");
            MainActivity.launch(this, "");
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
}
