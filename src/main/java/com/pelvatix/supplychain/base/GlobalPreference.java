/*
 * Static wrapper over one private SharedPreferences file, read and written by key for String,
 * Integer, Boolean, Float and Long values. init must run before any other call, since the file is
 * opened lazily from the stored context on first access and a null context would throw. getParam
 * and putParam pick the typed accessor from the runtime class name of the value passed in.
 */
package com.pelvatix.supplychain.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class GlobalPreference {
    private static Context context;

    private static final String PREFER_NAME = "mendianbao";

    private static SharedPreferences mSharedPreferences;

    public static void init(Application appContext) {
        context = appContext;
    }

    /**
     * Opens the file on first use under a class lock, then reuses the same instance.
     */
    private static SharedPreferences getPreferneces() {
        if (mSharedPreferences == null) {
            synchronized (GlobalPreference.class) {
                if (mSharedPreferences == null) {
                    mSharedPreferences = context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
                }
            }
        }
        return mSharedPreferences;
    }

    /**
     * The default picks the type, e.g. getParam("count", 0) boxes 0 to Integer and reads with
     * getInt; any other type, such as a Double default, returns null, a null default throws
     * NullPointerException, and a stored value of another type throws ClassCastException.
     */
    public static <T> T getParam(String key, T defaultObject) {
        String simpleName = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = getPreferneces();
        if ("String".equals(simpleName)) {
            return (T) sp.getString(key, (String) defaultObject);
        }
        if ("Integer".equals(simpleName)) {
            return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultObject));
        }
        if ("Boolean".equals(simpleName)) {
            return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultObject));
        }
        if ("Float".equals(simpleName)) {
            return (T) Float.valueOf(sp.getFloat(key, (Float) defaultObject));
        }
        if ("Long".equals(simpleName)) {
            return (T) Long.valueOf(sp.getLong(key, (Long) defaultObject));
        }

        return null;
    }

    /**
     * A value of any other type leaves the editor empty, so apply stores nothing; a null value
     * throws NullPointerException.
     */
    public static void putParam(String key, Object value) {
        String simpleName = value.getClass().getSimpleName();
        SharedPreferences.Editor editor = getPreferneces().edit();

        if ("String".equals(simpleName)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(simpleName)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(simpleName)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(simpleName)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(simpleName)) {
            editor.putLong(key, (Long) value);
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public static void removeKey(String key) {
        SharedPreferences.Editor editor = getPreferneces().edit();
        editor.remove(key).apply();
    }

    public static void clear() {
        SharedPreferences.Editor editor = getPreferneces().edit();
        editor.clear().apply();
    }

    public static void print() {
        SharedPreferences sp = getPreferneces();
        System.out.println(sp.getAll());
    }
}
