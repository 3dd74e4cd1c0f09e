/*
 * Tracks server time from a single sync: synServerTime records the server timestamp together with
 * the device's elapsedRealtime at that moment.
 */
package com.pelvatix.ris_mobile.ris_core.util;

import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;

public final class ServerTimeUtil {
    @NotNull
    public static final ServerTimeUtil INSTANCE = new ServerTimeUtil();
    private static long loginElapsedRealtime;
    private static long mServerTime;

    private ServerTimeUtil() {
    }

    public static long getServerTime() {
        return mServerTime;
    }

    public static void synServerTime(long serverTime) {
        mServerTime = serverTime;
        loginElapsedRealtime = SystemClock.elapsedRealtime();
    }

    public static long getCurrentTimeMillis() {
        // Example: a sync of 1,000,000 at elapsed 5,000 makes this return 1,003,000 at elapsed
        // 8,000.
        return (SystemClock.elapsedRealtime() - loginElapsedRealtime) + mServerTime;
    }
}
