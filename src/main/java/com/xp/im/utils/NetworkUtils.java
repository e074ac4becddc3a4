/*
 * getNetworkType maps the active network reported by ConnectivityManager to one of four int codes.
 * Both isNetworkAvailable overloads reduce that code to connected or not. The one without
 * arguments takes its context from CommonUtils.
 */
package com.xp.im.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetworkUtils {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_OTHER = 3;

    /** 0 without a connection, else 1 for wifi, 2 for mobile data, 3 for any other network. */
    public static int getNetworkType(Context context) {
        // A null context counts as no network instead of throwing.
        if (context == null) {
            return TYPE_NONE;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both end up as null, handled below.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not yet connected also counts as none.
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return TYPE_MOBILE;
        }
        // For example ethernet or bluetooth gives 3.
        return TYPE_OTHER;
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetworkType(context) != TYPE_NONE;
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(CommonUtils.getContext());
    }
}
