package com.xp.im;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import org.litepal.LitePalApplication;

/**
 * The app's Application: creates the database (LitePal), installs the crash handler, starts Bugly
 * (crash reports and the upgrade check) and tracks whether the app is in front. AppStatus is -1
 * until the welcome screen has run in this process.
 */
public class IMApplicationLike extends LitePalApplication {
    public static int AppStatus = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new GlobalCrashHandler(this));
        CrashReport.setServerUrl(AppConstants.BUGLY_SERVER_URL);
        Bugly.init(this, AppConstants.BUGLY_APP_ID, AppConstants.DEBUG_MODE);
        AppForeground foreground = new AppForeground();
        foreground.addListener(new ForegroundEventBridge(this));
        registerActivityLifecycleCallbacks(foreground);
    }
}
