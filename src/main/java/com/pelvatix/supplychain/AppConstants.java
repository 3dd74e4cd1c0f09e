/*
 * Two static aliases of one context, set together by the package-private init that App.init calls.
 */
package com.pelvatix.supplychain;

import android.content.Context;

/**
 * The application context under the names some adapters use; it is App's.
 */
public class AppConstants {
    public static Context context;
    public static Context appContext;

    private AppConstants() {
    }

    static void init(Context context) {
        AppConstants.context = context;
        AppConstants.appContext = context;
    }
}
