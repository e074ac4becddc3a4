package com.xp.im.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.PersistentCookieStore;
import com.xp.im.http.apiMethods.GroupApiMethods;
import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.model.ModelImpl;
import com.xp.im.model.bean.GroupDetailBean;
import com.xp.im.model.db.ChatItemDb;
import com.xp.im.model.db.CustomerDb;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.db.FriendSettingDb;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.model.event.EventRoster;
import com.xp.im.service.HomeWatcherReceiver;
import com.xp.im.service.NetWorkStateReceiver;
import com.xp.im.service.ScreenStatusReceiver;
import com.xp.im.service.XXService;
import com.xp.im.ui.chat.widget.RedEnveGetDialog;
import com.xp.im.ui.friend.FriendDetailActivity;
import com.xp.im.ui.login.WelcomActivity;
import com.xp.im.ui.main.activity.SwapPersonalInfoActivity;
import com.xp.im.ui.main.adapter.MainTabAdapter;
import com.xp.im.ui.main.presenter.MainContract;
import com.xp.im.ui.main.presenter.MainPresenterImpl;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.BadgeUtil;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;
import com.xp.im.utils.widget.alphaview.AlphaIndicator;

import rx.Observable;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.net.CookieHandler;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements MainContract.MainView,
    EasyPermissions.PermissionCallbacks {

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.pager) ViewPager mPager;
  @BindView(R.id.alphaIndicator) AlphaIndicator mAlphaIndicator;

  @BindView(R.id.iv_remind_chat) TextView mTvRemindChat;
  @BindView(R.id.iv_remind_friend_count) TextView mIvRemindFriendCount;
  @BindView(R.id.iv_remind_friend) TextView mTvRemindFriend;
  @BindView(R.id.iv_remind_find) TextView mTvRemindFind;
  @BindView(R.id.iv_remind_mine) TextView mTvRemindMine;
  private RedEnveGetDialog redEnvelopeDialog;
  private long lastCheckTime = 0L;

  public static final String USERNAME_EXTRA = MainActivity.class.getName() + ".username";

  public static boolean sessionActive = true;

  private static HomeWatcherReceiver homeWatcherReceiver = null;
  public static boolean needsRecovery = false;
  boolean inputDialogShown;
  public static XXService xxService;

  private String scanInfo;

  public static boolean sessionFlag = false;

  private boolean isActive = true;
  NetWorkStateReceiver networkReceiver;
  private boolean wasPaused = false;
  public static boolean isCreated = false;
  String loginAccount;
  private ScreenStatusReceiver screenReceiver;
  public static CookieHandler cookieHandler;

  MainPresenterImpl presenter = null;

  private final int maxIdleSeconds = 60 * 60;
  private final long initialTime = 0L;
  boolean isRebinding = false;
  private long lastBackgroundTime = -1L;

  ServiceConnection serviceConnection = new MainServiceConnection(this);

  public static void launch(final Context context, String info) {
    Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra("info", info);
    context.startActivity(intent);
  }

  private Handler handler = new Handler();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Intent intent = new Intent(this, XXService.class);
    intent.setAction("com.xp.action.LOGIN");
    bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_DEBUG_UNBIND);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);

    LogUtils.logDebug("loginTest MainActivity onCreate......");
    inputDialogShown = false;
    isCreated = true;

    if (isMainProcess() && !AppConstants.DEBUG_MODE) {
      MiPushClient.registerPush(getApplication(), AppConstants.XIAOMI_APP_ID_ALT, AppConstants.XIAOMI_APP_KEY_ALT);
    }

    loginAccount = AccountHelper.getInstance(mContext).getAccount();

    presenter = new MainPresenterImpl(this, this);

    presenter.loadJoinedGroups(getLoginJid());
    presenter.loadUserInfo(loginAccount);
    presenter.login(loginAccount, CommonUtils.formatPassword(AccountHelper.getInstance(this).getPassword()), "", true, false);
    presenter.loadServerTime();
    presenter.loadShareUrl(true);

    ActivityManager.getInstance().remain(MainActivity.class);
    setupToolbar();
    setupViewPager();
    initDefaultSettings();
    registerScreenReceiver();
    scanInfo = getIntent().getStringExtra("info");
    if (!TextUtils.isEmpty(scanInfo)) handleScanResult(scanInfo);

    try {
      checkContactsPermission();
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.logError("------>MainActivity onCreate 获取通讯录信息失败：" + e);
    }

    scheduleRefresh();

    handler.postDelayed(new RefreshRunnable(this), 6600);

    isRebinding = false;

    presenter.getRongToken2(getLoginAccount(), getLoginNickName(), getLoginAvatar());
  }

  private void scheduleRefresh() {
    handler.postDelayed(new ReloadRunnable(this), 3000);
  }

  private boolean isMainProcess() {
    boolean inMainProcess = false;
    android.app.ActivityManager mActivityManager =
        (android.app.ActivityManager) getSystemService(ACTIVITY_SERVICE);
    List<android.app.ActivityManager.RunningAppProcessInfo> mList;
    mList = mActivityManager.getRunningAppProcesses();
    String mainProcessName = getPackageName();
    int myPid = android.os.Process.myPid();
    for (android.app.ActivityManager.RunningAppProcessInfo reInfo : mList) {
      if (reInfo.pid == myPid && mainProcessName.equals(reInfo.processName)) {
        inMainProcess = true;
        break;
      }
    }
    return inMainProcess;
  }

  private void setupToolbar() {
    mToolbar.setTitle(getResources().getString(R.string.app_name));
    setSupportActionBar(mToolbar);
    mToolbar.setOnMenuItemClickListener(menuClickListener);
  }

  @SuppressLint("NewApi") private void setupViewPager() {
    mPager.setAdapter(new MainTabAdapter(this, getSupportFragmentManager()));
    mPager.setOffscreenPageLimit(5);
    mAlphaIndicator.setViewPager(mPager);

    mPager.setOnPageChangeListener(new PageChangeListener(this));
  }

  private void registerScreenReceiver() {
    screenReceiver = new ScreenStatusReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_SCREEN_ON);
    filter.addAction(Intent.ACTION_SCREEN_OFF);

    registerReceiver(screenReceiver, filter);
  }

  private void initDefaultSettings() {
    if (AccountHelper.getInstance(mContext).getAutoClearTime() <= 0) {
      AccountHelper.getInstance(mContext)
          .setAutoClearTime(0);
      AccountHelper.getInstance(mContext)
          .setAutoClearText(getString(R.string.privacy_setting_auto_clear_msg_default));
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main_toolbar_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  public String shareUrl = "";

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 126:
        checkContactsPermission();
        break;
      case 134:
        if (resultCode == RESULT_OK) {
          String scanInfo = data.getExtras().getString("result");
          EventBus.getDefault()
              .post(new EventCommon(130, scanInfo));
        }
        break;
      default:
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  final void showShareDialog() {
    UMWeb webMedia = new UMWeb(shareUrl + "?code="
        + SharedPrefUtils.getStringWithDefault(mContext, loginAccount + "reco_code", ""));
    webMedia.setTitle(getString(R.string.main_share_title));
    webMedia.setThumb(new UMImage(mContext, R.mipmap.icon_logo_zhi));
    webMedia.setDescription(getString(R.string.main_share_text));

    new ShareAction(this).withMedia(new UMImage(mContext, R.mipmap.icon_logo_zhi))
        .withMedia(webMedia)
        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
        .setCallback(shareListener)
        .open();
  }


  final void showAddFriendDialog() {
    final EditText etName = new EditText(this);
    etName.setMaxLines(1);
    AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.main_add_friend_account)
        .setView(etName, 40, 30, 40, 0)
        .setNegativeButton(R.string.main_add_friend_cancle, null)
        .setPositiveButton(R.string.main_add_friend_ok, new AddFriendClickListener(this, etName))
        .create();
    dialog.show();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        .setTextColor(Color.parseColor("#666666"));
    showSoftKeyboard(etName);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEventRoster(EventRoster event) {

    if (event.getType() == 2) {

      xxService.removeRosterItem(event.getEntry()
          .getJid());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageRemind(EventCommon mEvent) {
    LogUtils.logDebug("MainActivity event: " + mEvent.getType());
    if (114 == mEvent.getType()) {
      mTvRemindFriend.setVisibility(View.VISIBLE);
    } else if (112 == mEvent.getType()) {
      refreshUnreadBadge();
    } else if (122 == mEvent.getType()) {
      lastBackgroundTime = System.currentTimeMillis();

    } else if (123 == mEvent.getType()) {

      // Restart the whole app when it comes back after more than seven minutes in the background.
      if (lastBackgroundTime > 0
          && System.currentTimeMillis() - lastBackgroundTime > 1000 * 60 * 7) {
        LogUtils.logError("MainActivity App强制重启。。。。。。");
        WelcomActivity.start(mContext, "");
        finish();
        System.exit(0);

      } else {
        lastBackgroundTime = System.currentTimeMillis();
      }

      if (needsRecovery && isActive) {
        needsRecovery = false;
        if (mPager != null) {
          mPager.setCurrentItem(0, false);
          mAlphaIndicator.setCurrentItem(0);
        }
      }
      scheduleRefresh();
      presenter.loadServerTime();

      if (xxService != null) {
        LogUtils.logDebug("重连测试 MainActivity 返还前台 重新登陆 xxService: " + xxService);
        xxService.backForentLogin();
        if (isFront) {
          ActivityManager.getInstance().remain(MainActivity.class);
        }
      } else {
        LogUtils.logDebug("重连测试 MainActivity 返还前台 服务启动登陆 xxService: " + xxService);
        isRebinding = true;
        final Intent intent = new Intent(this, XXService.class);
        intent.setAction("com.xp.action.LOGIN");
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_DEBUG_UNBIND);
      }
    } else if (128 == mEvent.getType()) {
      loadRemoteData();
    } else if (129 == mEvent.getType()) {
      presenter.changeGroupInfo(mEvent.getMsg());
    } else if (130 == mEvent.getType()) {
      handleScanResult(mEvent.getMsg());
    } else if (138 == mEvent.getType()) {
      disconnectAndClear();
    } else if (139 == mEvent.getType()) {
      scheduleRefresh();
      if (presenter != null) {
        presenter.login(loginAccount, CommonUtils.formatPassword(AccountHelper.getInstance(this).getPassword()), "", false, false);
        presenter.loadJoinedGroups(getLoginJid());
        presenter.loadServerTime();
        EventBus.getDefault()
            .post(new EventCommon(144));
      }
    } else if (140 == mEvent.getType()) {
      showDisconnectedDialog();
    } else if (mEvent.getType() == 150) {
      logoutAccount();
    } else if (mEvent.getType() == 152) {
      refreshData();
    } else if (mEvent.getType() == 158) {
      saveRecoCode(mEvent.getMsg());
    } else if (mEvent.getType() == 159) {
      showToast("推荐码错误");
    } else if (mEvent.getType() == 174) {
      showInviteCodeDialog();
    } else if (mEvent.getType() == 162) {
      if (!isFinishing()) finish();
    } else if (mEvent.getType() == 166) {
      if (presenter == null) presenter = new MainPresenterImpl(this, this);
      presenter.checkRedRain2();
    } else if (mEvent.getType() == 169) {
      LogUtils.logError("MainActivity App被杀死回收。。。。。。");
      WelcomActivity.start(mContext, "");
      finish();
      System.exit(0);
    } else if (mEvent.getType() == 188) {
      if (!TextUtils.isEmpty(mEvent.getMsg())) showToast("连接出现异常，请稍后再试");
    }
  }

  private void handleScanResult(String scanInfo) {
    LogUtils.logDebug("------->扫描二维码内容：" + scanInfo);
    String[] ss = scanInfo.split("/");
    if (ss.length >= 2) {
      if ("p".equals(ss[ss.length - 2])) {
        openUserDetail(ss[ss.length - 1]);
      } else if ("r".equals(ss[ss.length - 2])) {
        GroupApiMethods.getInstance()
            .getGroupDetail(ss[ss.length - 1], getLoginJid(), new GroupDetailCallback(this));
      } else if ("c".equals(ss[ss.length - 2])) {
        openUserProfile(ss[ss.length - 1]);
      } else {
        showToastLong("二维码内容: " + scanInfo);
      }
    }
  }

  private void checkContactsPermission() {
    if (EasyPermissions.hasPermissions(MainActivity.this, Manifest.permission.READ_CONTACTS)) {

      LogUtils.logDebug("--------->权限允许 读取联系人 ...............");
      loadPhoneContacts();
    } else {
      LogUtils.logDebug("--------->权限被禁 读取联系人 ...............");

      EasyPermissions.requestPermissions(this, getString(R.string.request_permission_read_contacts),
          125, Manifest.permission.READ_CONTACTS);
    }
  }

  private void loadPhoneContacts() {
    LogUtils.logDebug("-------------->getPhoneContacts.............");

    new Thread(new ContactSyncRunnable(this)).start();
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override public void onPermissionsGranted(int requestCode, List<String> perms) {
    LogUtils.logDebug("------------> onPermissionsGranted...............");
    if (125 == requestCode) {
      loadPhoneContacts();
    }
  }

  @Override public void onPermissionsDenied(int requestCode, List<String> perms) {
    LogUtils.logDebug("---------->联系人读取 权限被禁  requestCode: " + requestCode);
  }

  private void disconnectAndClear() {
    AccountHelper.getInstance(mContext).clear();
    xxService.disconnectLogin();
  }

  private void showDisconnectedDialog() {
    new AlertDialog.Builder(this).setTitle(R.string.tips)
        .setMessage("本次连接已断开，请重新登录")
        .setPositiveButton(R.string.ok, new LogoutClickListener(this))
        .setCancelable(false)
        .create()
        .show();
  }

  private void logoutAccount() {
    ActivityManager.getInstance().remain(MainActivity.class);

    xxService.logout();
    RongIMClient.getInstance().logout();
    SharedPrefUtils.putString(this, "find_error", "");
    SharedPrefUtils.putString(this, "login_nick_name", "");
    SharedPrefUtils.putString(this, "login_jid", "");
    SharedPrefUtils.putString(this, "login_avatar_path", "");
    SharedPrefUtils.putBoolean(this, "is_first_login", true);
    AccountHelper.getInstance(mContext).clear();
    MiPushClient.unsetAlias(mContext, getLoginAccount(), null);

    new AlertDialog.Builder(this).setTitle(R.string.tips)
        .setMessage(R.string.main_account_out_tips)
        .setPositiveButton(R.string.ok, new ExitToLoginClickListener(this))
        .setCancelable(false)
        .create()
        .show();
  }

  private List<String> unreadJids = new ArrayList<>();
  private int unreadChatCount = 0;

  final void refreshUnreadBadge() {

    // Chats set to "do not disturb" are left out of the counts.
    List<String> disturbJids = new ArrayList<>();
    for (FriendSettingDb itemDb : DataSupport.where("loginJid = ?", getLoginJid())
        .find(FriendSettingDb.class)) {
      if ("1".equals(itemDb.getDisturb())) disturbJids.add(itemDb.getJid());
    }
    unreadChatCount = 0;
    unreadJids.clear();
    int unReadCount = 0;
    for (ChatItemDb itemDb : DataSupport.where("loginJid = ? and isRead = ?", getLoginJid(), "0")
        .find(ChatItemDb.class)) {
      if (!disturbJids.contains(itemDb.getToJid())) {
        unReadCount +=
            (itemDb.getNoReadCount() < 0 ? 0 : itemDb.getNoReadCount());

        if (!unreadJids.contains(itemDb.getToJid())) {
          unreadJids.add(itemDb.getToJid());
          unreadChatCount++;
        }
      }
    }
    if (unreadChatCount > 0) {
      mToolbar.setTitle(getString(R.string.app_name) + "(" + unreadChatCount + ")");
    } else {
      mToolbar.setTitle(getString(R.string.app_name));
    }

    if (unReadCount > 0) {
      mIvRemindFriendCount.setText(unReadCount < 99 ? String.valueOf(unReadCount) : "···");
      mIvRemindFriendCount.setVisibility(View.VISIBLE);
      mTvRemindChat.setVisibility(View.GONE);
    } else {
      mIvRemindFriendCount.setVisibility(View.GONE);
      int requestCount = DataSupport.where("loginJid = ? and isRead = ?", getLoginJid(), "0")
          .count(ChatItemDb.class);
      mTvRemindChat.setVisibility(requestCount > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    try {
      BadgeUtil.setBadgeCount(mContext, unReadCount);
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.logError("MainActivity chatShowBadge 显示桌面角标出错：" + e);
    }
  }

  private void loadRemoteData() {
    final String loginJid = getLoginJid();
    if (!TextUtils.isEmpty(loginJid)) {

      Observable.create(new ConnectOnSubscribe(this, loginJid))
          .subscribeOn(rx.schedulers.Schedulers.io())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new ChatRecordSubscriber(this));
    }
  }

  final void autoClearHistory(String loginJid) {
    long startTime = System.currentTimeMillis();
    LogUtils.logDebug("自焚开始。。。。。。。。。。。。。。。。。。。。。。。。。");

    ModelImpl modelImpl = ModelImpl.getInstance(this);
    long defaultAutoClear = AccountHelper.getInstance(mContext).getAutoClearTime();
    if (defaultAutoClear <= 0) defaultAutoClear = 0;

    List<FriendSettingDb> itemDbList = DataSupport.where("loginJid = ?", loginJid)
        .find(FriendSettingDb.class);

    List<FriendDb> friendDbList = DataSupport.where("loginJid = ?", loginJid).find(FriendDb.class);

    List<GroupChatsDb> groupDbList = DataSupport.where("loginJid = ?", loginJid)
        .find(GroupChatsDb.class);
    for (FriendDb friendDb : friendDbList) {
      long autoClearTime = defaultAutoClear;
      for (FriendSettingDb friendSettingDb : itemDbList) {
        if (friendDb.getJid()
            .equals(friendSettingDb.getJid())) {
          autoClearTime = friendSettingDb.getAutoClearTime();
        }
      }
      modelImpl.autoClearChatHistroy(friendDb.getJid(), autoClearTime);
    }
    for (GroupChatsDb groupDb : groupDbList) {
      long autoClearTime = defaultAutoClear;

      for (FriendSettingDb friendSettingDb : itemDbList) {
        if (groupDb.getJid()
            .equals(friendSettingDb.getJid())) {
          autoClearTime = friendSettingDb.getAutoClearTime();
        }
      }
      modelImpl.autoClearChatHistroy(groupDb.getJid(), autoClearTime);
    }
    long endTime = System.currentTimeMillis();
    LogUtils.logDebug("自焚结束。。。。。。。。。。。。。 耗时：" + (endTime - startTime));
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {

    if (KeyEvent.KEYCODE_MENU == keyCode) {
      // The menu key is consumed without any action.
    } else if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
      // Back sends the app to the home screen instead of closing this activity.
      Intent i = new Intent(Intent.ACTION_MAIN);
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      i.addCategory(Intent.CATEGORY_HOME);
      startActivity(i);
    } else {
      return super.onKeyDown(keyCode, event);
    }
    return true;
  }

  @Override public void onStart() {
    super.onStart();
    synchronized (this) {
      if (!EventBus.getDefault()
          .isRegistered(this)) {
        EventBus.getDefault()
            .register(this);
      }
    }
    isActive = true;
  }

  @Override public void onResume() {

    if (networkReceiver == null) {
      networkReceiver = new NetWorkStateReceiver();
    }
    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    registerReceiver(networkReceiver, filter);
    super.onResume();
    LogUtils.logDebug("loginTest MainActivity onResume......");
    if (mTvRemindFriend != null) {
      mTvRemindFriend.setVisibility(SharedPrefUtils.getBooleanWithDefault(this,
          "is_show_friend_request_remind", false) ? View.VISIBLE : View.INVISIBLE);
    }

    registerHomeWatcher(this);

    if (cookieHandler == null) {
      cookieHandler =
          new java.net.CookieManager(new PersistentCookieStore(this), CookiePolicy.ACCEPT_ALL);
    }

    if (presenter == null) {

      presenter = new MainPresenterImpl(this, this);
      presenter.loadUserInfo(getLoginAccount());
      presenter.loadJoinedGroups(getLoginJid());
    }

    refreshData();

    if (mTvRemindChat != null) {
      refreshUnreadBadge();
    }

    XXService.getService()
        .checkLogin();
  }

  private void refreshData() {
    loadRemoteData();
  }

  @Override public void onPause() {
    if (networkReceiver != null) {
      unregisterReceiver(networkReceiver);
    }
    super.onPause();
    isActive = false;

    unregisterHomeWatcher(this);
  }

  private static void registerHomeWatcher(Context context) {
    homeWatcherReceiver = new HomeWatcherReceiver();
    final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    context.registerReceiver(homeWatcherReceiver, homeFilter);
  }

  private static void unregisterHomeWatcher(Context context) {
    if (homeWatcherReceiver != null) {
      context.unregisterReceiver(homeWatcherReceiver);
    }
  }

  @Override public void onDestroy() {
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
    super.onDestroy();
    LogUtils.logError("loginTest MainActivity onDestroy......");
    LogUtils.logError("MainActivity onDestroy..............");

    if (serviceConnection != null) {
      unbindService(serviceConnection);
    }
    if (screenReceiver != null) unregisterReceiver(screenReceiver);
    if (presenter != null) presenter.destroy();
    AccountHelper.getInstance(mContext).clear();
    UMShareAPI.get(this).release();
  }

  @Override public void onGroupsChanged() {
    if (xxService != null) {
      xxService.getSmackable()
          .rejoinGroupChats();
      handler.postDelayed(new ResetFlagRunnable(this), 60000);
    }
    long lastLoadTime =
        AccountHelper.getInstance(mContext).getLastLoadTime();
    if (System.currentTimeMillis() - lastLoadTime >= 60 * 60) {
      loadRemoteData();
    }
  }

  @Override public void onGroupNicknameChanged(String roomJid) {
    EventBus.getDefault()
        .post(new EventCommon(131, roomJid));
  }

  @Override public void showBindError(String token) {
    if (TextUtils.isEmpty(token)) {
      presenter.updateRongToken2(getLoginAccount(), getLoginNickName(), getLoginAvatar());
    } else {
      connectRongIm(token);
    }
  }

  private void openUserDetail(String account) {
    String _jid = account + "@" + AppConstants.IM_HOST;

    if (DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), _jid)
        .count(FriendDb.class)
        > 0) {

      FriendDetailActivity.start(mContext, _jid);
    } else {

      SwapPersonalInfoActivity.start(mContext, _jid);
    }
  }

  void openGroupDetail(GroupDetailBean info) {
    String _jid = info.getRoom()
        .getRoomName() + AppConstants.MUC_DOMAIN_SUFFIX;
    showProgress();
    String loginJid =
        AccountHelper.getInstance(mContext)
            .getLoginJid();

    GroupApiMethods.getInstance()
        .getGroupDetail(info.getRoom()
            .getRoomName(), loginJid, null,
            new GroupJoinCallback(this, _jid));

    Observable.create(new RemoteNameOnSubscribe(this, _jid))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new GroupChatSaveCallback(this, _jid, info));
  }

  private void openUserProfile(String account) {
    if (TextUtils.isEmpty(account)) {
      showToast("获取账号失败，账号为空");
    } else {
      MainApiMethods.getInstance9999()
          .getUserAvatarAndNickname(account, new TransferCallback(this, account));
    }
  }

  private void saveRecoCode(String code) {
    SharedPrefUtils.putString(mContext, loginAccount + "reco_code", code);
  }

  final void showInviteCodeDialog() {
    if (!inputDialogShown) {
      inputDialogShown = true;
      final EditText etName = new EditText(this);
      etName.setMaxLines(1);
      etName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
      AlertDialog dialog = new AlertDialog.Builder(this).setView(etName, 50, 30, 10, 50)
          .setTitle("输入推荐码")
          .setCancelable(false)
          .setNegativeButton("取消", new DismissClickListener(this))
          .setPositiveButton(R.string.ok,
              new InviteCodeClickListener(this, etName))
          .create();
      dialog.show();
      dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
          .setTextColor(Color.parseColor("#666666"));
      etName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
      showSoftKeyboard(etName);
    }
  }

  final void cleanInvalidChatItems() {
    if (!isFinishing()) {
      try {
        // Drop chat items whose customer, friend or group no longer exists.
        for (ChatItemDb item : DataSupport.where("loginJid = ?", getLoginJid())
            .find(ChatItemDb.class)) {
          if ("chat".equals(item.getType())) {
            if ("1".equals(item.getIsCustomer())) {
              List<CustomerDb> custList =
                  DataSupport.where("jid = ?", item.getToJid())
                      .find(CustomerDb.class);
              if (custList == null || custList.size() == 0) {
                DataSupport.delete(ChatItemDb.class, item.getId());
              }
            } else {
              List<FriendDb> friendList =
                  DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), item.getToJid())
                      .find(FriendDb.class);
              if (friendList == null || friendList.size() == 0) {
                DataSupport.delete(ChatItemDb.class, item.getId());
              }
            }
          }
          if ("groupchat".equals(item.getType())) {
            List<GroupChatsDb> groupChatList =
                DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), item.getToJid())
                    .find(GroupChatsDb.class);
            if (groupChatList == null || groupChatList.size() == 0) {
              DataSupport.delete(ChatItemDb.class, item.getId());
            }
          }
          EventBus.getDefault()
              .post(new EventCommon(120));
        }

        refreshUnreadBadge();
      } catch (Exception e) {
        e.printStackTrace();
        LogUtils.logError("MainActivity checkChatItem error: " + e);
      }
    }
  }

  private void connectRongIm(String rongToken2) {
    if (getApplicationInfo().packageName.equals(getCurrentProcessName(getApplicationContext()))) {

      RongIM.connect(rongToken2, new RongConnectCallback(this));
    }
  }

  private String getCurrentProcessName(Context context) {
    int pid = android.os.Process.myPid();
    String processName = null;
    android.app.ActivityManager am =
        (android.app.ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
    for (android.app.ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
      if (process.pid == pid) {
        processName = process.processName;
        return processName;
      }
    }
    return processName;
  }

  @Override public void showShareUrl(String shareUrl) {
    if (!TextUtils.isEmpty(shareUrl)) this.shareUrl = shareUrl;
  }

  private Toolbar.OnMenuItemClickListener menuClickListener = new ToolbarMenuClickListener(this);
  UMShareListener shareListener = new ShareListener(this);
}
