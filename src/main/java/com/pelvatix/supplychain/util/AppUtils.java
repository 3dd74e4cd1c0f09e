/*
 * Reads the app's display name and builds the scheme host from ActivityConfig.SCHEME and the
 * package name, both taken from App.context.
 */
package com.pelvatix.supplychain.util;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.config.ActivityConfig;

/**
 * The app's own name and the scheme host its in-app links start with.
 */
public class AppUtils {
    private AppUtils() {
    }

    public static String getAppName() {
        // Needs App.context to be set before the first call.
        return SystemUtils.getAppName(App.context);
    }

    /**
     * e.g. "mendianbao://com.example.app", followed by a path such as "/web?type=privacy".
     */
    public static String getSchemeHost() {
        return ActivityConfig.SCHEME + App.context.getPackageName();
    }
}
