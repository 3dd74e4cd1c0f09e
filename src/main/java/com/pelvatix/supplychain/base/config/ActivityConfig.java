/*
 * Holds fixed activity keys and builds deep-link URIs: Uri(host) joins the scheme, the running
 * app's package name read from App.instance, and the host, so App.instance must exist before the
 * first call.
 */
package com.pelvatix.supplychain.base.config;

import android.net.Uri;

import com.pelvatix.supplychain.App;

public class ActivityConfig {
    public static final String LoginActivity = "LoginActivity";
    public static final String InventoryTypeActivity = "voice";
    public static final String PurchaseCheckActivity = "purchasecheck";
    public static final String UnknowActivity = "UnknowActivity";

    public static final String SCHEME = "mendianbao://";

    public static Uri Uri(String host) {
        return android.net.Uri.parse(SCHEME + App.instance.getPackageName() + "/" + host);
    }
}
