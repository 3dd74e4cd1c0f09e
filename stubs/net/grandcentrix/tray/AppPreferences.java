// Stand-in for Tray (net.grandcentrix.tray): the app's preferences, kept in one SharedPreferences
// file that every process of the app reads afresh.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private static final String NAME = "tray_app_preferences";

    private final Context context;

    public AppPreferences(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @SuppressWarnings("deprecation")
    private SharedPreferences preferences() {
        // Tray keeps its data in a database behind a ContentProvider; this stub uses a
        // MODE_MULTI_PROCESS SharedPreferences file instead.
        return context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS);
    }

    public boolean put(String key, boolean value) {
        return preferences().edit().putBoolean(key, value).commit();
    }

    public boolean put(String key, String value) {
        return preferences().edit().putString(key, value).commit();
    }

    public boolean put(String key, long value) {
        return preferences().edit().putLong(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }
}
