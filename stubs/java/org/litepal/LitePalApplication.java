package org.litepal;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for LitePal's Application base (LitePal is not served): keeps the application context
 * and sets up the database described by assets/litepal.xml.
 */
public class LitePalApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }
}
