package com.xp.im.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device bound codes. Each install keeps a random id; the device id of an account (sent to the
 * server at login and used as the signing key) and the device code of the login check are both
 * md5(account + install id), so the server can tell whether an account last logged in here.
 */
public class EncryptUtils {
    private static final String KEY_INSTALL_ID = "install_id";
    private static volatile EncryptUtils instance;

    private final Context context;

    private EncryptUtils(Context context) {
        this.context = context;
    }

    public static EncryptUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (EncryptUtils.class) {
                if (instance == null) {
                    Context app = context != null ? context.getApplicationContext() : null;
                    instance = new EncryptUtils(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    private synchronized String installId() {
        String id = SharedPrefUtils.getString2(context, KEY_INSTALL_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SharedPrefUtils.putString(context, KEY_INSTALL_ID, id);
        }
        return id;
    }

    /** The device code of the given account on this install. */
    public String encrypt(String account) {
        return CommonUtils.md5((account == null ? "" : account) + installId());
    }

    public String getDeviceId(String userId) {
        return encrypt(userId);
    }
}
