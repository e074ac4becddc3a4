/*
 * Keeps one XMPP session for the app inside an Android service. It also handles logins and
 * reconnects and reports the connection state to one registered callback. Login either runs
 * realLogin on a new thread at once, or waits two seconds, asks the HTTP loginCheck endpoint and
 * reconnects through backForentLogin only when that returns true. Connecting-thread results reach
 * the UI through postConnecting, postConnectionScuessed and postConnectionFailed, which move onto
 * mMainHandler before they change mConnectedState. The XmppManager is kept in the static
 * mSmackable, created lazily by getInstance and dropped by logout. Network changes and activity
 * resume and pause arrive through the listener lists joined in onCreate.
 */
package com.xp.im.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.base.BaseResponse;
import com.xp.im.exception.ImWrappedException;
import com.xp.im.http.apiMethods.LoginApiMethods;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.login.LoginStateListener;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.EncryptUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.NetworkUtils;
import com.xp.im.utils.ToastUtils;
import com.xp.im.xmpp.XmppManager;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.roster.Roster;

/**
 * Implements the two listener interfaces so that XXBroadcastReceiver can call onNetChange and
 * BaseActivity can call activityOnResume and activityOnPause, once onCreate has added this object
 * to their mListeners sets.
 */
public class XXService extends BaseService implements BaseActivity.BackPressHandler, XXBroadcastReceiver.EventHandler {

    /**
     * Set to the real service in onCreate and cleared in onDestroy only while it still points at
     * that service; volatile so the double-checked read in getService sees a finished object.
     */
    private static volatile XXService instance = null;
    public final static String DISCONNECTED_WITHOUT_WARNING = "disconnected without warning";
    public final static String PONG_TIMEOUT = "pong timeout";
    public static final String NETWORK_ERROR = "network error";
    public static final String LOGIN_FAILED = "login failed";
    public static final String LOGOUT = "logout";
    /**
     * These three values are the only states written to mConnectedState and passed to
     * IConnectionStatusCallback.
     */
    public static final int CONNECTED = 0;//连接
    public static final int DISCONNECTED = -1;//断开
    public static final int CONNECTING = 1;//正在连接
    private static final String RECONNECT_ALARM = "com.way.xx.RECONNECT_ALARM";
    private static final int RECONNECT_AFTER = 5;//重连间隔时间
    private static final int RECONNECT_MAXIMUM = 10 * 60;
    /**
     * At most one login attempt is tracked: realLogin interrupts and replaces it, and the thread
     * clears this field in its finally block only while it is still the current one.
     */
    Thread mConnectingThread;
    private IBinder mBinder = new XXBinder();
    Handler mMainHandler = new Handler();
    private int mConnectedState = DISCONNECTED;//默认状态
    private int mReconnectTimeout = RECONNECT_AFTER;//重连间隔时间
    private ActivityManager mActivityManager;
    private PendingIntent mPAlarmIntent;
    /**
     * Wrapped into mPAlarmIntent in onCreate; onDestroy cancels that same PendingIntent with
     * AlarmManager.
     */
    private Intent mAlarmIntent = new Intent(RECONNECT_ALARM);
    private IConnectionStatusCallback mConnectionStatusCallback;
    /**
     * Taken from the action of the last bind or rebind intent: true only for
     * "com.xp.action.LOGIN".
     */
    private boolean mIsFirstLoginAction;
    /**
     * Static and volatile because the main thread, the connecting thread, the register thread and
     * the Rx io thread all read or fill it.
     */
    static volatile XmppManager mSmackable = null;
    /**
     * Holds the data strings of the current binding intents; as a set, two binds for the same
     * partner leave one entry, and one unbind removes it.
     */
    private HashSet<String> mIsBoundTo = new HashSet<String>();
    /**
     * Used only for the two-second delayed loginCheck in Login; mMainHandler carries the state
     * updates and monitorStatus.
     */
    private Handler mHandler = new Handler();
    private long resetLoginTime = 0;

    /**
     * Returns the service stored by onCreate; if none exists yet, it builds a plain object under
     * the class lock, and that object has not run onCreate.
     */
    public static XXService getService() {
        if (instance == null) {
            synchronized (XXService.class) {
                if (instance == null) {
                    instance = new XXService();
                }
            }
        }
        return instance;
    }

    /**
     * 刷新页面状态
     */
    public void registerConnectionStatusCallback(IConnectionStatusCallback cb) {
        mConnectionStatusCallback = cb;
        LogUtils.logDebug("XXServuce registerConnectionStatusCallback " + mConnectionStatusCallback);
    }

    public void unRegisterConnectionStatusCallback() {
        mConnectionStatusCallback = null;
        LogUtils.logDebug("XXServuce unRegisterConnectionStatusCallback " + mConnectionStatusCallback);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.logDebug("[SERVICE] onBind");
        String chatPartner = intent.getDataString();
        if (chatPartner != null) {
            mIsBoundTo.add(chatPartner);
        }
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            if (TextUtils.equals(action, "com.xp.action.LOGIN")) {
                mIsFirstLoginAction = true;
            } else {
                mIsFirstLoginAction = false;
            }
        } else {
            mIsFirstLoginAction = false;
        }
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        String chatPartner = intent.getDataString();
        if (chatPartner != null) {
            mIsBoundTo.add(chatPartner);
        }
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            if (TextUtils.equals(action, "com.xp.action.LOGIN")) {
                mIsFirstLoginAction = true;
            } else {
                mIsFirstLoginAction = false;
            }
        } else {
            mIsFirstLoginAction = false;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        String chatPartner = intent.getDataString();
        if (chatPartner != null) {
            mIsBoundTo.remove(chatPartner);
        }
        // Returning true asks the system to call onRebind, not onBind, when clients bind again.
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces any object that getService created before the system started the service.
        instance = this;

        XXBroadcastReceiver.mListeners.add(this);
        BaseActivity.mListeners.add(this);
        mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent each time, so the
        // cancel in onDestroy matches it.
        mPAlarmIntent = PendingIntent.getBroadcast(this, 0,
                mAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On the boot action the stored credentials go through the delayed check path (status
        // false), and only when both account and password are non-empty.
        if (intent != null && intent.getAction() != null && TextUtils.equals(intent.getAction(), "com.way.action.BOOT_COMPLETED")) {// reboot
            // start
            String xx_id = AccountHelper.getInstance(this).getAccount();

            String xx_pwd = AccountHelper.getInstance(this).getPassword();
            if (!TextUtils.isEmpty(xx_id) && !TextUtils.isEmpty(xx_pwd)) {
                Login(xx_id, xx_pwd, false);
            }
        }
        // Removing first means repeated start commands leave a single pending monitorStatus run,
        // one second later.
        mMainHandler.removeCallbacks(monitorStatus);
        mMainHandler.postDelayed(monitorStatus, 1000);
        // START_STICKY lets the system restart the service with a null intent, which is why the
        // intent is null-checked above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XXBroadcastReceiver.mListeners.remove(this);
        BaseActivity.mListeners.remove(this);
        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(mPAlarmIntent);
        if (instance == this) {
            instance = null;
        }

        // Runs last, so the LOGOUT state still reaches a callback that is registered.
        logout();
    }

    /**
     * Creates the manager lazily under the XmppManager class lock, because worker threads and the
     * main thread can race to fill mSmackable.
     */
    final XmppManager getInstance() {
        if (mSmackable == null) {
            synchronized (XmppManager.class) {
                if (mSmackable == null) {
                    mSmackable = new XmppManager(this);
                }
            }
        }
        return mSmackable;
    }

    /**
     * 登陆方法
     * status == true 直接登录，否则延时两秒后先进行登录检测
     */
    public void Login(final String xx_id, final String xx_pwd, boolean status) {
        LogUtils.logDebug("XXService Login 登录。。。。。。。。。。。。。。。。。");
        if (status == true) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    realLogin(xx_id, xx_pwd);
                }
            }).start();
        } else {
            //延时两秒后调用登录检测接口
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //当前登录接口
                    LoginApiMethods.getInstance9090().loginCheck(xx_id, EncryptUtils.getInstance(XXService.this).encrypt(xx_id), "0", null, new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse response) {
                            LogUtils.logError("---------->loginCheck 重连登录：" + response);
                            // getData must hold a Boolean here, because the cast unboxes it.
                            if ((boolean) response.getData()) {
                                backForentLogin();
                            } else {
                                EventBus.getDefault().post(new EventCommon(150));
                            }
                        }
                    });
                }
            }, 2000);
        }

    }

    final void realLogin(final String xx_id, final String xx_pwd) {

        // A network type of 0 ends the attempt with NETWORK_ERROR before any thread starts.
        if (NetworkUtils.getNetworkType(this) == 0) {
            postConnectionFailed(NETWORK_ERROR);
            return;
        }

        // Interrupts the older attempt and forgets it, so only the newest thread can later clear
        // mConnectingThread.
        Thread earlier = mConnectingThread;
        if (earlier != null) {

            earlier.interrupt();
            mConnectingThread = null;

        }
        mConnectingThread = new Thread() {
            @Override
            public void run() {
                LogUtils.logDebug("XXService realLogin mConnectingThread 00000000000000000000000000000");

                try {
                    // Posted first on the same main handler, so CONNECTING reaches the callback
                    // before the success or failure posted later.
                    postConnecting();
                    if (mSmackable == null) {
                        mSmackable = getInstance();
                        LogUtils.logDebug("线程测试 1：" + Thread.currentThread());
                    }

                    // addFriend with the id and password acts as the login here: true posts
                    // EventCommon(139) and CONNECTED, false reports LOGIN_FAILED.
                    if (mSmackable.addFriend(xx_id, xx_pwd)) {
                        LogUtils.logDebug("XXService Login 登录成功，向 MainActivity 发送消息。。。。。。。。。。。。。。。");
                        EventBus.getDefault().post(new EventCommon(139));
                        postConnectionScuessed();
                    } else {
                        postConnectionFailed(LOGIN_FAILED);
                    }
                } catch (ImWrappedException exce) {
                    // The reason joins the message and the cause message on two lines, for example
                    // "connect failed\ntimeout".
                    String err = exce.getLocalizedMessage();
                    if (exce.getCause() != null) {
                        err += "\n" + exce.getCause().getLocalizedMessage();
                    }
                    postConnectionFailed(err);
                    LogUtils.logDebug("YaximXMPPException in doConnect():");
                    exce.printStackTrace();
                } finally {
                    // Clears the field only if no newer attempt has replaced it, so a later thread
                    // keeps its reference.
                    synchronized (this) {
                        if (mConnectingThread == this) {
                            mConnectingThread = null;
                        }
                    }
                }
            }

        };
        mConnectingThread.start();


    }

    /**
     * Stops any connecting thread, reads isLoggedIn before dropping the manager, and returns that
     * value. connectionFailed(LOGOUT) then runs directly on the caller's thread.
     */
    public boolean logout() {
        boolean isLoggedIn = false;
        Thread connecting = mConnectingThread;
        if (connecting != null) {
            synchronized (connecting) {
                try {
                    connecting.interrupt();
                    // The join waits at most 50 ms, so the old thread may still be running when
                    // mConnectingThread is cleared.
                    connecting.join(50);
                } catch (InterruptedException e) {
                    LogUtils.logError("doDisconnect: failed catching connecting thread");
                } finally {
                    mConnectingThread = null;
                }
            }
        }
        if (mSmackable != null) {
            isLoggedIn = mSmackable.isLoggedIn();
            mSmackable = null;
        }
        connectionFailed(LOGOUT);
        return isLoggedIn;
    }

    /**
     * Uses the manager's isConnected, not isLoggedIn, and returns false while no manager exists.
     */
    public boolean isAuthenticated() {
        return mSmackable != null ? mSmackable.isConnected() : false;
    }

    /**
     * Lets a worker thread report a failure; the state change and callback run later on the main
     * handler.
     */
    public void postConnectionFailed(final String reason) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                connectionFailed(reason);
            }
        });
    }

    /**
     * Creates the manager if needed; an ImWrappedException becomes a toast and an error log
     * instead of being thrown.
     */
    public void addRosterItem(String user, String alias, String group) {
        try {
            if (mSmackable == null) {
                mSmackable = getInstance();
            }
            mSmackable.updateFriend(user, alias, group);
        } catch (ImWrappedException e) {
            ToastUtils.showToast(this, e.getMessage());
            LogUtils.logError("exception in addRosterItem(): " + e.getMessage());
        }
    }

    /**
     * Expects mSmackable to be set already; unlike addRosterItem, it does not create the manager.
     */
    public void removeRosterItem(String user) {

        try {
            mSmackable.removeFriend(user);

        } catch (ImWrappedException e) {
            ToastUtils.showToast(this, e.getMessage());
            LogUtils.logError("exception in removeRosterItem(): " + e.getMessage());
        }

    }

    public void newMessage(String from, String message) {

    }

    public void rosterChanged() {

    }


    /**
     * Always sets DISCONNECTED; with no registered callback it only writes an error log.
     */
    final void connectionFailed(final String reason) {
        LogUtils.logError("XXService UI线程反馈连接失败: " + reason);
        mConnectedState = DISCONNECTED;
        if (mConnectionStatusCallback != null) {
            mConnectionStatusCallback.connectionStatusChanged(mConnectedState, reason);
            if (mIsFirstLoginAction) {
            }
        } else {
            LogUtils.logError("XXService connectionFailed mConnectionStatusCallback = null...........");
        }

    }

    final void postConnectionScuessed() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                connectionScuessed();
            }
        });

    }

    /**
     * A successful login resets mReconnectTimeout to RECONNECT_AFTER and sends an empty reason.
     */
    final void connectionScuessed() {
        mConnectedState = CONNECTED;
        mReconnectTimeout = RECONNECT_AFTER;//登陆后重新设置重连间隔
        if (mConnectionStatusCallback != null) {

            mConnectionStatusCallback.connectionStatusChanged(mConnectedState, "");
        }

    }

    final void postConnecting() {
        mMainHandler.post(new Runnable() {

            @Override
            public void run() {
                connecting();
            }
        });

    }

    final void connecting() {
        mConnectedState = CONNECTING;
        if (mConnectionStatusCallback != null) {
            mConnectionStatusCallback.connectionStatusChanged(mConnectedState, "");
        }

    }

    public void updateServiceNotification(String message) {
    }

    /**
     * Compares this package with the top activity of the most recent task; an empty task list
     * counts as background.
     */
    public boolean isAppOnForeground() {
        List<ActivityManager.RunningTaskInfo> tasks = mActivityManager.getRunningTasks(1);
        if (tasks.size() > 0) {
            return TextUtils.equals(getPackageName(), tasks.get(0).topActivity.getPackageName());
        }
        return false;
    }

    /**
     * When the network is lost, this sets DISCONNECTED and clears the stored account. When it
     * comes back and no connection exists, it logs in through the delayed check, but only if both
     * stored credentials are non-empty.
     */
    @Override
    public void onNetChange() {
        LogUtils.logDebug("XXService onNetChange  --------------------------->");
        if (NetworkUtils.getNetworkType(this) == 0) {
            connectionFailed(NETWORK_ERROR);
            LogUtils.logError("XXService onNetChange 网络断开。。。。。。");
            AccountHelper.getInstance(this).clearAccount();
        } else {
            if (!isAuthenticated()) {
                String xx_id = AccountHelper.getInstance(this).getAccount();
                String xx_pwd = AccountHelper.getInstance(this).getPassword();
                if (!TextUtils.isEmpty(xx_id) && !TextUtils.isEmpty(xx_pwd)) {
                    Login(xx_id, xx_pwd, false);
                }
            }
        }

    }

    @Override
    public void activityOnResume() {
        // A resume runs the check at once, while a pause waits 1000 ms; each run first removes any
        // copy still queued.
        mMainHandler.post(monitorStatus);
    }

    @Override
    public void activityOnPause() {
        mMainHandler.postDelayed(monitorStatus, 1000);
    }

    /**
     * When the app is in the background it passes the ticker text to updateServiceNotification,
     * and in the foreground it calls stopForeground(true). Exceptions are caught so that a failure
     * here does not escape from the main handler.
     */
    Runnable monitorStatus = new Runnable() {

        @Override
        public void run() {
            try {
                LogUtils.logDebug("monitorStatus is running... " + getPackageName());
                mMainHandler.removeCallbacks(monitorStatus);
                if (!isAppOnForeground()) {// 不在前台
                    LogUtils.logDebug("app run in background...");
                    updateServiceNotification(getString(R.string.run_bg_ticker));
                } else {
                    stopForeground(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Expects mSmackable to be set; it is not created here.
     */
    public Roster getRoster() {
        return mSmackable.getRoster();
    }

    /**
     * 注册接口
     */
    public void register(final String username, final String password, final LoginStateListener loginStateListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mSmackable == null) {
                    mSmackable = getInstance();
                    LogUtils.logDebug("线程测试 3：" + Thread.currentThread());
                }
                mSmackable.registerAccount(username, password, loginStateListener);
                LogUtils.logDebug("XXService register...............");
            }
        }).start();
    }

    /**
     * Expects an existing manager, like getRoster.
     */
    public void changeAvatar(File file) {
        mSmackable.uploadAvatar(file);
    }

    /**
     * checkLogin may only start an asynchronous reconnect, so the manager is returned at once,
     * whether or not it is connected.
     */
    public XmppManager getSmackable() {
        checkLogin();
        LogUtils.logDebug("线程测试 4：" + Thread.currentThread());
        return getInstance();
    }

    /**
     * With no network it reports NETWORK_ERROR, clears the account and shows a long toast. If the
     * manager is connected it does nothing; otherwise it reconnects through backForentLogin.
     */
    public void checkLogin() {
        LogUtils.logDebug("XXService 检测是否连接。。。。。。。。。。。。。");
        if (NetworkUtils.getNetworkType(this) == 0) {
            connectionFailed(NETWORK_ERROR);
            LogUtils.logDebug("XXService 检测是否连接 ---------- 无网络");
            AccountHelper.getInstance(this).clearAccount();
            ToastUtils.showLongToast(CommonUtils.getContext(), "无网络可用");
            return;
        }

        if (isAuthenticated()) {//已登录
            LogUtils.logDebug("XXService 检测是否连接 ---------- 已连接");
        } else {
            backForentLogin();
        }
    }

    /**
     * Same credential check as onNetChange, but without a callback notice when the network is
     * missing.
     */
    public void disconnectLogin() {
        if (NetworkUtils.getNetworkType(this) == 0) {
            LogUtils.logDebug("XXService disconnectLogin ---------- 无网络");
            AccountHelper.getInstance(this).clearAccount();
        } else {
            String xx_id = AccountHelper.getInstance(this).getAccount();
            String xx_pwd = AccountHelper.getInstance(this).getPassword();
            if (!TextUtils.isEmpty(xx_id) && !TextUtils.isEmpty(xx_pwd)) {
                Login(xx_id, xx_pwd, false);
                LogUtils.logDebug("XXService disconnectLogin ---------- 未连接，进行登录");
            } else {
                LogUtils.logDebug("XXService disconnectLogin ---------- 未连接，用户名或密码为空，跳到登录页面");
            }
        }
    }


    //重连操作
    public void backForentLogin() {
        LogUtils.logDebug("重连测试 XXService 返还前台登陆。。。。");

        //当前无网络，断开连接，本次不做处理
        if (NetworkUtils.getNetworkType(this) == 0) {
            connectionFailed(NETWORK_ERROR);
            ToastUtils.showLongToast(this, "无可用网络");
        } else {
            if (mSmackable == null) {
                mSmackable = getInstance();
                LogUtils.logDebug("线程测试 5：" + Thread.currentThread());
            }
            //有网络，重连
            Observable.create(new Observable.OnSubscribe<Throwable>() {
                @Override
                public void call(Subscriber<? super Throwable> subscriber) {
                    String xx_id = AccountHelper.getInstance(XXService.this).getAccount();
                    String xx_pwd = AccountHelper.getInstance(XXService.this).getPassword();

                    try {
                        //返还前台登陆，这里xmpp登录
                        if (mSmackable.reconnect(xx_id, xx_pwd)) {
                            LogUtils.logDebug("XXService Login 登录成功，向 MainActivity 发送消息。。。。。。。。。。。。。。。");
                            LogUtils.logDebug("重连测试 XXService 登录成功，向 MainActivity 发送消息。。。。。。。。。。。。。。。");
                            EventBus.getDefault().post(new EventCommon(139));
                        } else {
                            LogUtils.logError("XXService backForentLogin 返回前台登录失败。。。");
                            LogUtils.logError("重连测试 XXService backForentLogin 返回前台登录失败。。。");
                        }
                    } catch (ImWrappedException e) {
                        e.printStackTrace();
                        // handed to the logging action below as an item: an error would have no handler
                        subscriber.onNext(e);
                    }

                }
            })
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtils.logError("XXService backForentLogin 返回前台登录出错：" + throwable.toString());
                        }
                    });
        }
    }

    /**
     * Lets bound clients reach this service object directly.
     */
    public class XXBinder extends Binder {
        public XXService getService() {
            return XXService.this;
        }
    }
}
