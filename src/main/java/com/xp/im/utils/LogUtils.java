/*
 * Sends debug and error messages to android.util.Log under the single tag "yy", so they can be
 * filtered together in logcat.
 */
package com.xp.im.utils;

import android.util.Log;

/**
 * description：日志输出封装类
 */
public class LogUtils {

    private static final boolean DEBUG = true;
    public static void logDebug(String msg) {
        Log.d("yy", msg);
    }

    public static void logError(String msg) {
        Log.e("yy", msg);
    }

}
