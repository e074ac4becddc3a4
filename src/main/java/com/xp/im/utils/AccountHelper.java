package com.xp.im.utils;

import android.content.Context;
import android.text.TextUtils;

import com.xp.im.AppConstants;
import com.xp.im.model.db.FriendDb;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * The logged-in account as kept in the settings file: identity, token, password, profile, and
 * per-account chat settings. The XMPP login stores account and jid, the token call stores the
 * token, and the profile calls store the profile fields.
 */
public class AccountHelper {
    private static final String KEY_ACCOUNT = "login_account";
    private static final String KEY_JID = "login_jid";
    private static final String KEY_NICK_NAME = "login_nick_name";
    private static final String KEY_AVATAR = "login_avatar_path";
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_PASSWORD = "login_password";
    private static final String KEY_GENDER = "login_user_gender";
    private static final String KEY_REAL_NAME = "login_user_real_name";
    private static final String KEY_PHONE = "login_user_phone";
    private static final String KEY_COUNTRY = "login_user_region_country";
    private static final String KEY_PROVINCE = "login_user_region_province";
    private static final String KEY_CITY = "login_user_region_city";
    private static final String KEY_AUTO_CLEAR_TIME = "auto_clear_time";
    private static final String KEY_AUTO_CLEAR_TEXT = "auto_clear_text";
    private static final String KEY_CLEAR_TIME = "last_clear_time";
    private static final String KEY_LAST_LOAD_TIME = "last_load_time";
    private static final String KEY_SETUP_TIME = "setup_time";
    private static final String KEY_REJOIN_TIME = "group_rejoin_time";

    private static volatile AccountHelper instance;

    private final Context context;
    /** Seconds of group history to ask for while a rejoin of all groups runs, else 0. */
    private volatile int historySeconds;

    private AccountHelper(Context context) {
        this.context = context;
    }

    /** One helper per application: a new application (process) gets its own settings file. */
    public static AccountHelper getInstance(Context context) {
        if (instance == null || stale(instance)) {
            synchronized (AccountHelper.class) {
                if (instance == null || stale(instance)) {
                    if (context == null) {
                        context = CommonUtils.getContext();
                    }
                    Context app = context.getApplicationContext();
                    instance = new AccountHelper(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    private static boolean stale(AccountHelper helper) {
        return CommonUtils.getContext() != null && helper.context != CommonUtils.getContext();
    }

    private String get(String key) {
        return SharedPrefUtils.getString2(context, key);
    }

    // ---- identity ----

    /** The login account (user name); the backend also knows the user by it. */
    public String getAccount() {
        return get(KEY_ACCOUNT);
    }

    public String getLoginJid() {
        return get(KEY_JID);
    }

    public String getToken() {
        return get(KEY_TOKEN);
    }

    /** This device's id for the account, sent at login; signed requests are keyed with it. */
    public String getImei() {
        return EncryptUtils.getInstance(context).getDeviceId(getAccount());
    }

    public String getSecretKey() {
        return getImei();
    }

    public String getAccessKey() {
        return getImei();
    }

    public String getPubKey() {
        return getImei();
    }

    // ---- password ----

    public void savePassword(String password) {
        SharedPrefUtils.putString(context, KEY_PASSWORD, TextUtils.isEmpty(password) ? "" : CryptoUtils.encrypt(password));
    }

    public String getPassword() {
        String saved = get(KEY_PASSWORD);
        return TextUtils.isEmpty(saved) ? "" : CryptoUtils.decrypt(saved);
    }

    // ---- profile ----

    public String getNickName() {
        return get(KEY_NICK_NAME);
    }

    public String getAvatarPath() {
        return get(KEY_AVATAR);
    }

    public String getGender() {
        return get(KEY_GENDER);
    }

    public String getRealName() {
        return get(KEY_REAL_NAME);
    }

    public String getPhone() {
        return get(KEY_PHONE);
    }

    /** The mobile number the set-pay-password flag is updated with. */
    public String getPayPassword() {
        return getPhone();
    }

    /** Country, province and city joined by spaces. */
    public String getArea() {
        return get(KEY_COUNTRY) + " " + get(KEY_PROVINCE) + " " + get(KEY_CITY);
    }

    /** Folder (ending in "/") for this account's avatar files. */
    public String getAvatarDir() {
        return AppConstants.AVATAR_DIR + getAccount() + "/";
    }

    private FriendDb findFriend(String jid) {
        if (TextUtils.isEmpty(jid)) {
            return null;
        }
        List<FriendDb> friends = DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), jid).find(FriendDb.class);
        return friends != null && friends.size() > 0 ? friends.get(0) : null;
    }

    public String getFriendAvatarPath(String jid) {
        FriendDb friend = findFriend(jid);
        return friend == null ? null : friend.getAvatarPath();
    }

    /** The friend's shown name, or the account part of the jid for a stranger. */
    public String getDisplayName(String jid) {
        FriendDb friend = findFriend(jid);
        if (friend != null && !TextUtils.isEmpty(friend.getName())) {
            return friend.getName();
        }
        return CommonUtils.getNameFromJid(jid);
    }

    // ---- chat settings of this account ----

    /** Default auto-clear period in ms for new chats; 0 or less means never. */
    public long getAutoClearTime() {
        return SharedPrefUtils.getLongWithDefault(context, getAccount() + KEY_AUTO_CLEAR_TIME, 0L);
    }

    public void setAutoClearTime(long autoClearTime) {
        SharedPrefUtils.putLong(context, getAccount() + KEY_AUTO_CLEAR_TIME, autoClearTime);
    }

    public String getAutoClearText() {
        return get(getAccount() + KEY_AUTO_CLEAR_TEXT);
    }

    public void setAutoClearText(String text) {
        SharedPrefUtils.putString(context, getAccount() + KEY_AUTO_CLEAR_TEXT, text);
    }

    public String getAutoClearMsg() {
        return getAutoClearText();
    }

    public void saveClearTime(long time) {
        SharedPrefUtils.putLong(context, getAccount() + KEY_CLEAR_TIME, time);
    }

    public long getLastLoadTime() {
        return SharedPrefUtils.getLongWithDefault(context, getAccount() + KEY_LAST_LOAD_TIME, 0L);
    }

    /** When the app first ran here; group history from before it is not fetched. */
    public long getSetupTime() {
        long time = SharedPrefUtils.getLongWithDefault(context, KEY_SETUP_TIME, 0L);
        if (time <= 0) {
            time = System.currentTimeMillis();
            SharedPrefUtils.putLong(context, KEY_SETUP_TIME, time);
        }
        return time;
    }

    // ---- rejoining all groups after a (re)connect ----

    /** Starts a rejoin: groups ask for the history since the previous completed rejoin. */
    public void startGroupRejoin() {
        long last = SharedPrefUtils.getLongWithDefault(context, getAccount() + KEY_REJOIN_TIME, 0L);
        historySeconds = last > 0 ? (int) Math.max(0, (System.currentTimeMillis() - last) / 1000) : 0;
    }

    public int getHistorySeconds() {
        return historySeconds;
    }

    public void endGroupRejoin() {
        historySeconds = 0;
    }

    public void completeGroupRejoin() {
        SharedPrefUtils.putLong(context, getAccount() + KEY_REJOIN_TIME, System.currentTimeMillis());
    }

    // ---- logout ----

    /** Drops the stored password, so no automatic login is tried until the user logs in again. */
    public void clearAccount() {
        SharedPrefUtils.remove(context, KEY_PASSWORD);
    }

    /** Logout: drops the token and the password. */
    public void clear() {
        SharedPrefUtils.remove(context, KEY_TOKEN);
        clearAccount();
    }
}
