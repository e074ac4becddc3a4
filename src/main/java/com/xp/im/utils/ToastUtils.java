/*
 * Shows short and long toasts from any thread, and logs error texts before showing them. Every
 * public method ends in toast, which drops null input, prefers the application context and runs
 * the show step at once on the main thread or posts it to the shared main-thread Handler
 * otherwise.
 */
package com.xp.im.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts that may be asked for from any thread; they are shown on the main thread.
 */
public class ToastUtils {
    /**
     * Bound to the main looper once, so toasts requested from background threads all run on the UI
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static void toast(final Context context, final CharSequence text, final int duration) {
        // Null input is dropped without a toast or log.
        if (context == null || text == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // Uses the application context when there is one, and falls back to the given
                // context.
                Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                        text, duration).show();
            }
        };
        // Toasts must be made on a looper thread, so a background caller's request is posted
        // instead of run inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    public static void show(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int stringResId) {
        showRes(context, stringResId);
    }

    public static void showRes(Context context, int stringResId) {
        if (context != null) {
            // getString throws for an unknown resource id; nothing here catches it.
            toast(context, context.getString(stringResId), Toast.LENGTH_SHORT);
        }
    }

    public static void showToast(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        toast(context, text, Toast.LENGTH_LONG);
    }

    public static void showError(Context context, String error) {
        // Logging comes first, so the error is logged even when context is null and toast returns
        // without showing anything.
        LogUtils.logError(error);
        toast(context, error, Toast.LENGTH_LONG);
    }

    public static void showErrorToast(Context context, String error) {
        showError(context, error);
    }
}
