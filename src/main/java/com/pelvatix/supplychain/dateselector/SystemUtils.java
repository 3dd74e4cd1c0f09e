/*
 * Converts dp to px in integers, for example 16 dp at 480 dpi gives 16 * 480 / 160 = 48.
 */
package com.pelvatix.supplychain.dateselector;

import android.content.Context;
import android.util.DisplayMetrics;

class SystemUtils {
    public static int dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }
}
