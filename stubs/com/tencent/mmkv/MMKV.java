// Stand-in for MMKV (com.tencent:mmkv): the served library keeps its values through an Android
// native library (libmmkv.so, linked against Android's libc and liblog), which does not load on a
// desktop JVM. This one keeps each instance's values in a SharedPreferences file named by its id,
// with only the members the project calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";

    private static Context appContext;
    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    /**
     * Must run before any instance is opened; returns the root folder of the stored values.
     */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        rootDir = appContext.getFilesDir().getAbsolutePath() + File.separator + "mmkv";
        return rootDir;
    }

    /**
     * Null until {@link #initialize(Context)} has run.
     */
    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return open(DEFAULT_ID);
    }

    /**
     * The instance of the given id; values of different ids never mix. The folder is where the
     * native store keeps its file; here the id alone names the SharedPreferences file.
     */
    public static MMKV mmkvWithID(String mmapID, String rootPath) {
        return open(mmapID);
    }

    private static synchronized MMKV open(String id) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(id);
        if (kv == null) {
            kv = new MMKV(appContext.getSharedPreferences(id, Context.MODE_PRIVATE));
            instances.put(id, kv);
        }
        return kv;
    }

    public String getString(String key, String defValue) {
        return store.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // Returns nothing, unlike MMKV, whose putString returns the instance as a
        // SharedPreferences.Editor; apply() also writes to disk later, where MMKV writes into its
        // memory-mapped file at once.
        store.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return store.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        store.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return store.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        store.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return store.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        store.edit().putBoolean(key, value).apply();
    }
}
