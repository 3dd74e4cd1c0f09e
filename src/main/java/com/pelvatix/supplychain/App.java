/*
 * Static holder of the Application and its context. init fills it and also hands the context to
 * AppConstants.
 */
package com.pelvatix.supplychain;

import android.app.Application;
import android.content.Context;

import com.pelvatix.supplychain.base.util.CacheUtils;

/**
 * The store app's process-wide handles. The Application calls init once in onCreate; until then
 * every field is null.
 */
public class App {
    public static Context context;
    public static Application instance;
    public static Application application;
    public static Application app;

    private App() {
    }

    public static void init(Application application) {
        // instance, application and app all name the same object.
        App.instance = application;
        App.application = application;
        App.app = application;
        // context is set before AppConstants.init, which receives it.
        App.context = application.getApplicationContext();
        AppConstants.init(App.context);
    }

    /**
     * Runs after the user service is cleared on log-off: the answers cached for that user go.
     */
    public static void onLogoff() {
        CacheUtils.getInstance().clear();
    }
}
