// Stand-in for MPAndroidChart (com.github.mikephil.charting): unit helpers for the chart code.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    /** dp to pixels with the device density. */
    public static float convertDpToPixel(float dp) {
        // Reads the system density, so no Utils.init(Context) is needed; the library returns dp
        // unchanged until init has run.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
