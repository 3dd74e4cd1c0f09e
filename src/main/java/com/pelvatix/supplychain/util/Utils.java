/*
 * Reads App's static context and instance at each call, so every getter gives null until App has
 * set them. The paired getters return the same objects.
 */
package com.pelvatix.supplychain.util;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.pelvatix.supplychain.App;

/**
 * The application context for code that has none at hand (set by App.init), and a guard
 * against double taps.
 */
public class Utils {
    /**
     * Taps closer together than this are ignored by canClick.
     */
    private static final long CLICK_INTERVAL = 500;
    private static long lastClickTime;

    private Utils() {
    }

    public static Context getContext() {
        return App.context;
    }

    public static Context getAppContext() {
        return App.context;
    }

    public static Application getApplication() {
        return App.instance;
    }

    public static Application getApp() {
        return App.instance;
    }

    /**
     * False for a tap that follows the previous accepted one within CLICK_INTERVAL.
     */
    public static boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime ignores wall-clock changes. After a tap accepted at 1000 ms, a tap at
        // 1400 is refused and leaves the mark unchanged, so taps count again from 1500.
        if (now - lastClickTime < CLICK_INTERVAL) return false;
        lastClickTime = now;
        return true;
    }
}
