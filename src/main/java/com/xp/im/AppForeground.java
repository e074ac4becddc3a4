/*
 * Reports app-wide foreground and background changes from activity callbacks, all on the main
 * thread. A resume cancels any pending check and notifies listeners only on a
 * background-to-foreground change. A pause posts a fresh BackgroundChecker, built with this
 * instance, to run after CHECK_DELAY.
 */
package com.xp.im;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks whether any activity of the app is in front. A pause is reported as going to the
 * background only if no activity resumes within CHECK_DELAY (see BackgroundChecker).
 */
class AppForeground implements Application.ActivityLifecycleCallbacks {
    /**
     * Milliseconds, as postDelayed takes them.
     */
    static final long CHECK_DELAY = 500;

    interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    /**
     * Starts false, so the first resume after launch notifies onBecameForeground.
     */
    boolean foreground;
    boolean paused = true;
    /**
     * Copy-on-write, so a listener added during a notification does not break the loop.
     */
    final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable check;

    void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !foreground;
        foreground = true;
        // Cancelling here means a pause followed by a resume within 500 ms, as when one activity
        // replaces another, reports nothing.
        if (check != null) handler.removeCallbacks(check);
        if (wasBackground) {
            for (Listener l : listeners) {
                l.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (check != null) handler.removeCallbacks(check);
        handler.postDelayed(check = new BackgroundChecker(this), CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
