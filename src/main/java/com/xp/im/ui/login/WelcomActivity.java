/*
 * Launch screen. It sets AppStatus to 0, keeps the info extra, binds XXService and installs a
 * cookie manager for MainActivity. It then either shows a no-network dialog or tries automatic
 * login with stored credentials. Without both stored values it opens LoginActivity with info and
 * finishes. With them, loginCheck runs, and a later event of type 139 opens MainActivity with
 * info.
 */
package com.xp.im.ui.login;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.xp.im.IMApplicationLike;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.PersistentCookieStore;
import com.xp.im.http.apiMethods.LoginApiMethods;
import com.xp.im.model.event.EventCommon;
import com.xp.im.service.XXService;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.EncryptUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.NetworkUtils;

import java.net.CookieManager;
import java.net.CookiePolicy;

public class WelcomActivity extends BaseActivity {
    String account;
    String passwd;
    String info;

    /**
     * info is passed on unchanged to LoginActivity or MainActivity.
     */
    public static void start(Context context, String info) {
        Intent intent = new Intent(context, WelcomActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    Handler handler = new Handler();

    /** Keeps the login service running: the automatic login hands the stored account to it. */
    ServiceConnection serviceConnection = new ServiceConnection() {
        // Both callbacks are empty; nothing here stores the service or passes it data.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        IMApplicationLike.AppStatus = 0;
        info = getIntent().getStringExtra("info");
        Intent service = new Intent(this, XXService.class);
        service.setAction(LoginActivity.ACTION_LOGIN);
        bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
        // Replaced on each onCreate with a CookieManager over PersistentCookieStore that accepts
        // all cookies.
        MainActivity.cookieHandler = new CookieManager(new PersistentCookieStore(this),
                CookiePolicy.ACCEPT_ALL);
        if (!NetworkUtils.isNetworkAvailable()) {
            showNoNetworkDialog();
        } else {
            autoLogin();
        }
        LogUtils.logDebug("loginTest WelcomeActivity onCreate......");
    }

    /**
     * 没有网络对话框提示
     * 该对话框不能被取消
     */
    private void showNoNetworkDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("无网络，请稍后再试！")
                .setNegativeButton("确定", new WelcomExitDialogListener(this))
                .setCancelable(false)
                .create()
                .show();
    }

    private void autoLogin() {
        account = getLoginAccount();
        passwd = getLoginPasswd();
        // Both stored values must be non-empty, so a stored account with an empty password goes to
        // the login screen. loginCheck gets the account and its encryption, and
        // WelcomLoginCallback handles the answer.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(passwd)) {
            LoginApiMethods.getInstance9090().loginCheck(account, EncryptUtils.getInstance(this).encrypt(account), "1", this, new WelcomLoginCallback(this));
        } else {
            LoginActivity.start(this, info);
            finish();
        }
    }


    @Override
    public void onMessageReceive(EventCommon event) {
        // The isFinishing check keeps a late event from launching the main screen again once this
        // activity is finishing.
        if (event.getType() == 139 && !isFinishing()) {
            MainActivity.launch(this, info);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending message and callback before the handler reference is dropped.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        unbindService(serviceConnection);
        LogUtils.logDebug("WelcomeActivity onDestroy...................");
        LogUtils.logError("loginTest WelcomeActivity onDestroy......");
    }

}
