/*
 * Reads the network state through the app-wide context that App holds. Reads package facts through
 * the PackageManager of a context the caller passes in. A lookup that fails gives a neutral value:
 * false, an empty name or version code 0.
 */
package com.pelvatix.supplychain.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelvatix.supplychain.App;

/**
 * Device and package facts: network state, version name and code, app name.
 */
public class SystemUtils {
    private SystemUtils() {
    }

    /**
     * Whether the active network is connected; false before App is initialised.
     */
    public static boolean isNetworkConnected() {
        if (App.context == null) return false;
        // getSystemService can return null, and the next line counts that as no connection.
        ConnectivityManager manager = (ConnectivityManager) App.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network the info is null, which counts as not connected.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkConnected();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A missing package and an unset version name both come back as an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package info only, and the package looked up is the
            // context's own.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
