/*
 * Writes to Logcat through android.util.Log; the aliases map onto the info, debug and error
 * levels.
 */
package com.pelvatix.supplychain.util;

import android.util.Log;

/**
 * Logcat output under the caller's tag.
 */
public class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into "null", so Log always receives a string.
        Log.i(tag, String.valueOf(msg));
    }

    public static void logMessage(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }

    public static void error(String tag, String msg, Throwable e) {
        logError(tag, msg, e);
    }

    public static void e(String tag, String msg) {
        logError(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        logError(tag, msg, e);
    }

    public static void logThrowable(String tag, String msg, Throwable e) {
        logError(tag, msg, e);
    }
}
