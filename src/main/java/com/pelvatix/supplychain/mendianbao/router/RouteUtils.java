/*
 * Builds in-app route URIs by passing the screen name to ActivityConfig.Uri. It is a static holder
 * that cannot be instantiated.
 */
package com.pelvatix.supplychain.mendianbao.router;

import android.net.Uri;

import com.pelvatix.supplychain.base.config.ActivityConfig;

/**
 * In-app route URIs: a screen's name becomes "mendianbao://&lt;package&gt;/&lt;name&gt;", which the
 * manifest's intent filters resolve to the screen.
 */
public class RouteUtils {
    private RouteUtils() {
    }

    public static Uri getUri(String name) {
        return ActivityConfig.Uri(name);
    }
}
