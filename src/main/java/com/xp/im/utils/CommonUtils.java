package com.xp.im.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import org.litepal.LitePalApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Small helpers shared by the whole app: the application context, click throttling, ids and time
 * stamps, md5 and password encoding, jid parts, text and time formatting, files and screen sizes.
 */
public class CommonUtils {

    private static final long FAST_CLICK_MS = 500;
    private static final long FAST_DOUBLE_CLICK_MS = 1000;
    private static long lastClickTime;
    private static long lastDoubleClickTime;

    // ---- context ----

    /** The application context, available once the app has started. */
    public static Context getContext() {
        return LitePalApplication.getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    // ---- click throttling ----

    /** True when called again within 500 ms of the last accepted click. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** True when called again within one second of the last accepted click. */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastDoubleClickTime < FAST_DOUBLE_CLICK_MS) {
            return true;
        }
        lastDoubleClickTime = now;
        return false;
    }

    /** Guards taps on the red rain: true for a repeated tap within the fast-click window. */
    public static boolean isLogin() {
        return isFastClick();
    }

    // ---- time stamps and ids ----

    /** Milliseconds on the server's clock: local time minus the stored local-server difference. */
    public static String getTimeStamp() {
        long diff = 0;
        Context context = getContext();
        if (context != null) {
            diff = SharedPrefUtils.getLongWithDefault(context, "time_of_server_difference", 0L);
        }
        return String.valueOf(System.currentTimeMillis() - diff);
    }

    public static String getTimestamp() {
        return getTimeStamp();
    }

    /** The request time of a signed wallet call. */
    public static String getUserId() {
        return getTimeStamp();
    }

    /** Current time in ms, also used as a message stanza id. */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getMessageTime() {
        return getCurrentTime();
    }

    /** A new unique message id. */
    public static String newMsgId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String generateMsgId() {
        return newMsgId();
    }

    /** Wall clock with milliseconds, for timing logs. */
    public static String getDebugInfo() {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }

    // ---- digests and passwords ----

    /** Lower-case hex md5 of the UTF-8 bytes; "" for null. */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String digest(String text) {
        return md5(text);
    }

    public static String hash(String text) {
        return md5(text);
    }

    public static String getSign(String text) {
        return md5(text);
    }

    /** Pay passwords are sent as CryptoUtils.encrypt(encodePasswd(password)). */
    public static String encodePasswd(String passwd) {
        return md5(passwd);
    }

    public static String transformPasswd(String passwd) {
        return encodePasswd(passwd);
    }

    public static String encryptPassword(String payPassword) {
        return CryptoUtils.encrypt(encodePasswd(payPassword));
    }

    /** Encrypts text (the account password, purchase content) for the backend. */
    public static String encrypt(String text) {
        return CryptoUtils.encrypt(text == null ? "" : text);
    }

    public static String formatPassword(String password) {
        return encrypt(password);
    }

    // ---- jids ----

    /** The part of a jid before "@" (the account, or the room name); "" for null. */
    public static String getNameFromJid(String jid) {
        if (jid == null) {
            return "";
        }
        int at = jid.indexOf('@');
        return at >= 0 ? jid.substring(0, at) : jid;
    }

    public static String formatJid(String jid) {
        return getNameFromJid(jid);
    }

    public static String getJidName(String jid) {
        return getNameFromJid(jid);
    }

    public static String jidToAccount(String jid) {
        return getNameFromJid(jid);
    }

    public static String getAccountFromJid(String jid) {
        return getNameFromJid(jid);
    }

    public static String getAccount(String jid) {
        return getNameFromJid(jid);
    }

    public static String getUsername(String jid) {
        return getNameFromJid(jid);
    }

    public static String jidToUserName(String jid) {
        return getNameFromJid(jid);
    }

    public static String getUserIdFromJid(String jid) {
        return getNameFromJid(jid);
    }

    public static String jidToUserId(String jid) {
        return getNameFromJid(jid);
    }

    public static String jidToReceiver(String jid) {
        return getNameFromJid(jid);
    }

    /** The payee's user name of a transfer. */
    public static String encryptJid(String jid) {
        return getNameFromJid(jid);
    }

    public static String encodeValue(String jid) {
        return getNameFromJid(jid);
    }

    public static String parseJid(String jid) {
        return getNameFromJid(jid);
    }

    public static String formatUserId(String userId) {
        return getNameFromJid(userId);
    }

    public static String getDisplayName(String userId) {
        return getNameFromJid(userId);
    }

    /** Room name of a group jid. */
    public static String toGroupId(String groupJid) {
        return getNameFromJid(groupJid);
    }

    public static String parseGroupId(String groupJid) {
        return getNameFromJid(groupJid);
    }

    public static String formatGroupId(String groupJid) {
        return getNameFromJid(groupJid);
    }

    public static String formatId(String jid) {
        return getNameFromJid(jid);
    }

    /** Key prefix of the per-chat values stored for the logged-in jid. */
    public static String getLoginPrefix(String loginJid) {
        return loginJid == null ? "" : loginJid;
    }

    // ---- text ----

    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }

    /** Text to show: null and the word "null" (as the server may send) show as "". */
    public static String safeText(String text) {
        return text == null || "null".equals(text) ? "" : text;
    }

    public static String toDisplayText(String text) {
        return safeText(text);
    }

    public static String formatText(String text) {
        return safeText(text);
    }

    public static String getRegionName(String name) {
        return safeText(name);
    }

    public static String formatRegionName(String name) {
        return safeText(name);
    }

    public static String formatName(String name) {
        return safeText(name);
    }

    public static String formatNickname(String name) {
        return safeText(name);
    }

    public static String formatDisplayName(String name) {
        return safeText(name);
    }

    public static String formatCount(String count) {
        return safeText(count);
    }

    public static String formatAmount(String amount) {
        return safeText(amount);
    }

    public static String formatForbidNumber(String number) {
        return safeText(number);
    }

    public static String toBadgeText(String count) {
        return safeText(count);
    }

    /** The "[@...]" mark shown before a chat's last message, "" when there is none. */
    public static String buildAtPrefix(String atMsg) {
        return atMsg == null ? "" : atMsg;
    }

    /** The whole-number part of a number text, e.g. "7.0" gives "7". */
    public static String toIntegerText(String number) {
        String text = safeText(number).trim();
        int dot = text.indexOf('.');
        return dot >= 0 ? text.substring(0, dot) : text;
    }

    /** Whole seconds of a voice length text such as "12", "12.4" or "12\"". */
    public static String getAudioSeconds(String audioLength) {
        String text = toIntegerText(audioLength);
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length() && Character.isDigit(text.charAt(i)); i++) {
            digits.append(text.charAt(i));
        }
        return digits.toString();
    }

    public static CharSequence formatInput(CharSequence input) {
        return input == null ? "" : input;
    }

    public static CharSequence textOf(CharSequence input) {
        return formatInput(input);
    }

    public static boolean containsChinese(String text) {
        return text != null && text.matches(".*[\\u4e00-\\u9fa5].*");
    }

    public static boolean isLetterDigitOrUnderline(String text) {
        return text != null && text.matches("[A-Za-z0-9_]+");
    }

    /** An 11-digit mainland mobile number. */
    public static boolean isMobileNumber(String text) {
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    public static boolean isPhoneValid(String phone) {
        return isMobileNumber(phone);
    }

    // ---- dates ----

    /** Formats milliseconds with the pattern; a text that is no number is returned as it is. */
    public static String formatDate(String pattern, String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            return formatDate(pattern, Long.parseLong(millis.trim()));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    public static String formatDate(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTime(String pattern, String millis) {
        return formatDate(pattern, millis);
    }

    /**
     * A chat time: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else
     * "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return formatDate("yyyy-MM-dd HH:mm", millis);
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return formatDate("HH:mm", millis);
        }
        if (days == 1) {
            return "昨天 " + formatDate("HH:mm", millis);
        }
        return formatDate("MM-dd HH:mm", millis);
    }

    public static String formatTime(Long millis) {
        return millis == null ? "" : formatTime(millis.longValue());
    }

    public static String formatTime(String millis) {
        try {
            return formatTime(Long.parseLong(millis.trim()));
        } catch (Exception e) {
            return safeText(millis);
        }
    }

    public static String formatChatTime(Long millis) {
        return formatTime(millis);
    }

    // ---- files ----

    /** Writes the bitmap to the path (JPEG for .jpg/.jpeg, else PNG); false on failure. */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        if (TextUtils.isEmpty(path) || bitmap == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        String lower = path.toLowerCase(Locale.US);
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(format, 100, out)) {
                return false;
            }
            out.flush();
            return true;
        } catch (Exception e) {
            LogUtils.logError("saveBitmap " + path + " failed: " + e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static InputStream openInputStream(String path) throws FileNotFoundException {
        return new FileInputStream(path);
    }

    public static boolean isFilePathValid(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    // ---- device ----

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** Height of a square cell of a three-column image grid. */
    public static int getImageItemHeight(Context context) {
        return (getScreenWidth(context) - dp2px(context, 40)) / 3;
    }
}
