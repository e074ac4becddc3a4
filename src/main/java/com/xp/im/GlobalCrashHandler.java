package com.xp.im;

import android.annotation.TargetApi;
import android.os.Build;

import com.xp.im.utils.LogUtils;

/**
 * Logs the thread, cause, messages and every stack frame, then hands the exception to the handler
 * installed before (on a phone the platform's, which ends the process).
 */
class GlobalCrashHandler implements Thread.UncaughtExceptionHandler {
    final IMApplicationLike app;
    final Thread.UncaughtExceptionHandler previous;

    GlobalCrashHandler(IMApplicationLike app) {
        this.app = app;
        Thread.UncaughtExceptionHandler p = Thread.getDefaultUncaughtExceptionHandler();
        this.previous = p instanceof GlobalCrashHandler ? ((GlobalCrashHandler) p).previous : p;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtils.logError("---->全局异常：thread - " + thread);
        LogUtils.logError("---->全局异常：Cause - " + ex.getCause());
        LogUtils.logError("---->全局异常：LocalizedMessage - " + ex.getLocalizedMessage());
        LogUtils.logError("---->全局异常：Message - " + ex.getMessage());

        StackTraceElement[] elements = ex.getStackTrace();
        for(StackTraceElement element : elements) {
            LogUtils.logError("                " + element);
        }

        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
