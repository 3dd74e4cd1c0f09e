/*
 * Hands out tracking trace ids for two topic levels, primary and secondary, kept in static state
 * shared by all callers. For each level, refresh replaces the id only while its refreshable flag
 * is set, then clears the flag. Repeated refreshes therefore keep one id until the matching
 * release sets the flag again. get creates an id lazily when none exists. The nested TraceID gives
 * a per-instance holder in which a reset marks the id for replacement on the next nextTraceId
 * call.
 */
package com.pelvatix.supplychain.mendianbao.util.buriedpoint;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.util.TraceIDUtils;

public class AnalysisUtil {
    /**
     * These two holders are independent of the primaryTraceId and secondaryTraceId fields below.
     */
    public static TraceID primaryTraceIdHolder = new TraceID();
    public static TraceID secondaryTraceIdHolder = new TraceID();
    /**
     * Both flags start true, so the first refresh for each level always sets an id.
     */
    private static boolean primaryRefreshable = true;
    private static boolean secondaryRefreshable = true;
    private static String primaryTraceId = "";
    private static String secondaryTraceId = "";


    /**
     * 二级主题traceId刷新控制，约大于等于二级主题刷新可调用
     */
    public static void refreshSecondaryTraceId() {
        // Example: a refresh sets id X and locks; a second refresh keeps X; after
        // releaseSecondaryTraceId, the next refresh produces a new id.
        if (!secondaryRefreshable) {
            return;
        }
        secondaryRefreshable = false;
        secondaryTraceId = TraceIDUtils.getTraceID();
    }

    /**
     * 一级主题traceId刷新控制，约大于等于一级主题刷新可调用
     */
    public static void refreshPrimaryTraceId() {
        if (!primaryRefreshable) {
            return;
        }
        primaryRefreshable = false;
        primaryTraceId = TraceIDUtils.getTraceID();
    }

    /**
     * 二级主题traceId引用，只能在埋点引用中调用
     *
     * @return traceId
     */
    public static String getSecondaryTraceId() {
        if (TextUtils.isEmpty(secondaryTraceId)) {
            secondaryTraceId = TraceIDUtils.getTraceID();
        }
        return secondaryTraceId;
    }

    /**
     * 释放二级主题引用，以便后续刷新traceId使用
     *
     * @return traceId
     */
    public static String releaseSecondaryTraceId() {
        // Reads through getSecondaryTraceId, so releasing before any refresh still creates and
        // returns an id.
        String traceId = getSecondaryTraceId();
        secondaryRefreshable = true;
        return traceId;
    }

    /**
     * 一级主题traceId引用，只能在埋点引用中调用
     *
     * @return traceId
     */
    public static String getPrimaryTraceId() {
        if (TextUtils.isEmpty(primaryTraceId)) {
            primaryTraceId = TraceIDUtils.getTraceID();
        }
        return primaryTraceId;
    }

    /**
     * 释放一级主题引用，以便后续刷新traceId使用
     *
     * @return traceId
     */
    public static String releasePrimaryTraceId() {
        // Reads through getPrimaryTraceId, so an id exists even if refreshPrimaryTraceId never
        // ran.
        String traceId = getPrimaryTraceId();
        primaryRefreshable = true;
        return traceId;
    }

    public static class TraceID {

        private boolean needsRefresh;
        private String traceId;

        /**
         * After resetAndGetTraceId returns the old id A, the next call here replaces it with B,
         * and later calls keep returning B.
         */
        public String nextTraceId() {
            if (!needsRefresh) {
                return currentTraceId();
            } else {
                needsRefresh = false;
                traceId = TraceIDUtils.getTraceID();
                return traceId;
            }
        }

        public String currentTraceId() {
            if (TextUtils.isEmpty(traceId)) {
                traceId = TraceIDUtils.getTraceID();
            }
            return traceId;
        }

        /**
         * Returns the current id rather than a new one; the replacement happens on the following
         * nextTraceId.
         */
        public String resetAndGetTraceId() {
            needsRefresh = true;
            return currentTraceId();
        }


    }
}
