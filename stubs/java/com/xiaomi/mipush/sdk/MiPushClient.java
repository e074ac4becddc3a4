// Stand-in for the push SDK client (not served; no push service here): registering does nothing, aliases are kept in memory only.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {
    private static final Set<String> ALIASES = new LinkedHashSet<>();

    /** There is no push server to register with, so no register result is ever delivered. */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static synchronized void setAlias(Context context, String alias, String category) {
        if (alias != null) {
            ALIASES.add(alias);
        }
    }

    public static synchronized void unsetAlias(Context context, String alias, String category) {
        ALIASES.remove(alias);
    }

    public static synchronized List<String> getAllAlias(Context context) {
        return new ArrayList<>(ALIASES);
    }
}
