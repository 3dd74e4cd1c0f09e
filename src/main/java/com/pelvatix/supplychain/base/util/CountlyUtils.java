/*
 * Records usage events by writing each one to the log under a fixed tag. It has no state and
 * nothing to initialise, so callers can record at any time.
 */
package com.pelvatix.supplychain.base.util;

import com.pelvatix.supplychain.util.LogUtil;

/**
 * Usage events (screen actions, request categories). No analytics service is connected: each
 * event is written to the log.
 */
public class CountlyUtils {
    private static final String TAG = "CountlyUtils";

    private CountlyUtils() {
    }

    public static void recordEvent(String event) {
        LogUtil.log(TAG, "event: " + event);
    }
}
