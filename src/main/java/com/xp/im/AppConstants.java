package com.xp.im;

import android.os.Environment;

/**
 * App-wide settings and constants. Every server address is a setting read from a Java system
 * property, with a default that points at this machine, so a run can be pointed elsewhere.
 */
public class AppConstants {

    /** Base URL of the HTTP backend; every REST path and web page is resolved against it. */
    public static final String HTTP_BASE_URL = withSlash(System.getProperty("im.http.base", "http://127.0.0.1:8080/"));

    /** XMPP domain (service name); user jids are account + "@" + IM_HOST. */
    public static final String IM_HOST = System.getProperty("im.xmpp.domain", "im.local");
    /** Host and port the XMPP connection is opened to. */
    public static final String IM_SERVER_HOST = System.getProperty("im.xmpp.host", "127.0.0.1");
    public static final int IM_SERVER_PORT = Integer.getInteger("im.xmpp.port", 5222);
    /** Multi-user chat domain; room jids are room name + MUC_DOMAIN_SUFFIX. */
    public static final String MUC_DOMAIN = System.getProperty("im.xmpp.muc", "conference." + IM_HOST);
    public static final String MUC_DOMAIN_SUFFIX = "@" + MUC_DOMAIN;
    public static final String GROUP_JID_SUFFIX = MUC_DOMAIN_SUFFIX;

    /** Base of the red packet / wallet web services and of the web pages. */
    public static final String WEB_BASE_URL = HTTP_BASE_URL;
    /** Base of the account web services (pay password etc.). */
    public static final String APP_HTTP_PORT_PREFIX = HTTP_BASE_URL;

    /** Captcha image; the caller appends the phone number or session id. */
    public static final String URL_FIND_IMAGE_CODE = HTTP_BASE_URL + "plugins/restapi/v1/validatecode/imgeCode?username=";

    /** Web pages opened in ShowH5Activity. */
    public static final String URL_RECHARGE_LIST = WEB_BASE_URL + "h5/recharge.html";
    public static final String URL_DB_RECHARGE_LIST = WEB_BASE_URL + "h5/dbRecharge.html";
    public static final String URL_BANK_CARD_LIST = WEB_BASE_URL + "h5/bankCard.html";
    public static final String URL_RECOMMENDER_LIST = WEB_BASE_URL + "h5/recommender.html";
    public static final String URL_GROUP_RECOMMENDER_LIST = WEB_BASE_URL + "h5/groupRecommender.html";
    public static final String URL_APP_MARKET = WEB_BASE_URL + "h5/appMarket.html";
    public static final String URL_ONLINE_GAME = WEB_BASE_URL + "h5/onlineGame.html";

    /** Public key (base64 X.509) that the server's RSA-encrypted login answers are opened with. */
    public static final String RSA_PUBLIC_KEY = System.getProperty("im.rsa.public",
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCn0f7HnG259b4sFiaUjiZ4f6MJCgZNud/lmBsMDsqaF+Vs8/blWYIOVCBg16VVIeptlexoGskr990oEdE72sfKN3GEhlGqKc4fQ96td/4HWBskauyUUSiRQHW7GTAKfCgLMZeCsh4YCUmOPpV1e54Q/LuGzT/AkzyLYhimRTw0BQIDAQAB");

    /** Push service credentials (none by default). */
    public static final String XIAOMI_APP_ID_ALT = System.getProperty("im.mipush.appid", "");
    public static final String XIAOMI_APP_KEY_ALT = System.getProperty("im.mipush.appkey", "");

    /** Bugly (crash reports and the upgrade check): app id (none by default) and server address. */
    public static final String BUGLY_APP_ID = System.getProperty("im.bugly.appid", "");
    public static final String BUGLY_SERVER_URL = System.getProperty("im.bugly.url", HTTP_BASE_URL + "bugly");

    public static final boolean DEBUG_MODE = Boolean.getBoolean("im.debug");

    /** Folders on external storage; each ends with "/" so a file name can be appended. */
    public static final String SD_ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/im/";
    public static final String VOICE_DIR = SD_ROOT_DIR + "voice/";
    public static final String IMAGE_DIR = SD_ROOT_DIR + "image/";
    public static final String FILE_DIR = SD_ROOT_DIR + "file/";
    public static final String AVATAR_DIR = SD_ROOT_DIR + "avatar/";

    /** Jid of the chat now on screen, "" when none; messages from it count as read. */
    public static String DEFAULT_EMPTY_VALUE = "";

    /** Group / red packet type codes: 0 plain, 1 thunder, 2 cow, 3 thunder serial, 5 cai, 6 hunan. */
    public static final String OPTION_0 = "0";
    public static final String OPTION_1 = "1";
    public static final String OPTION_2 = "2";
    public static final String OPTION_3 = "3";
    public static final String OPTION_5 = "5";
    public static final String OPTION_6 = "6";

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
