package com.xp.im;

import org.litepal.LitePalApplication;

/**
 * The app's Application: creates the database (LitePal), installs the crash handler and tracks
 * whether the app is in front. AppStatus is -1 until the welcome screen has run in this process.
 */
public class IMApplicationLike extends LitePalApplication {
    public static int AppStatus = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new GlobalCrashHandler(this));
        AppForeground foreground = new AppForeground();
        foreground.addListener(new ForegroundEventBridge(this));
        registerActivityLifecycleCallbacks(foreground);
    }
}
