/*
 * Each call opens the private "config" preferences file through the given context and reads or
 * writes one key. Writes use apply, so they reach disk in the background, while a read right after
 * in the same process already sees the new value.
 */
package com.xp.im.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings file.
 */
public class SharedPrefUtils {
    private static final String PREFS_NAME = "config";

    /**
     * Needs a non-null context; Android caches preferences by name, so calling this on every
     * access is cheap.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply reports no failure to the caller.
        prefs(context).edit().putString(key, value).apply();
    }

    /** The stored string, or "" when there is none. */
    public static String getString2(Context context, String key) {
        // A missing key and a stored empty string give the same result.
        return prefs(context).getString(key, "");
    }

    public static String getStringWithDefault(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanWithDefault(Context context, String key, boolean defValue) {
        // Throws ClassCastException if the key holds a value of another type.
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLongWithDefault(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    /**
     * Removing a key that is not there changes nothing.
     */
    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
