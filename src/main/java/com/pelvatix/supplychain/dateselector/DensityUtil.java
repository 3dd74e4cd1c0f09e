/*
 * Static wrappers that forward to SystemUtils.dpToPx; dip2px only calls dp2px, so both give the
 * same pixel count for the same dp.
 */
package com.pelvatix.supplychain.dateselector;

import android.content.Context;

/**
 * dp to pixels for the selector windows, the same conversion the selector views use.
 */
public class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(Context context, int dp) {
        return SystemUtils.dpToPx(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return dp2px(context, dp);
    }
}
