/*
 * Returns the absolute path of the shared external storage directory.
 */
package com.pelvatix.supplychain.util;

import android.os.Environment;

/**
 * The shared storage root, e.g. for recorded speech.
 */
public class SDCardUtils {
    private SDCardUtils() {
    }

    public static String getSDCardPath() {
        // The path comes from Environment whether or not the storage is mounted or allowed.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getRootPath() {
        return getSDCardPath();
    }
}
