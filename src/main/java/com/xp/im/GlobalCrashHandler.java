package com.xp.im;

import android.annotation.TargetApi;
import android.os.Build;

import com.xp.im.utils.LogUtils;

/**
 * Logs the thread, cause, messages and every stack frame. The exception is neither rethrown nor
 * passed to another handler.
 */
class GlobalCrashHandler implements Thread.UncaughtExceptionHandler {
    final IMApplicationLike app;

    GlobalCrashHandler(IMApplicationLike app) {
        this.app = app;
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
    }
}
