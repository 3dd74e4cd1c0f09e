/*
 * Keeps the app's files: serialized objects in the internal files folder, and pictures and
 * downloads in named subfolders of external app storage. dir() creates each subfolder on first use
 * and falls back to internal storage when external storage is unavailable. Every path depends on
 * App.context being set.
 */
package com.pelvatix.supplychain.util;

import android.graphics.Bitmap;

import com.pelvatix.supplychain.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Files of the app: saved objects, pictures and downloads, all under the app's own folders.
 */
public class FileManager {
    protected FileManager() {
    }

    public static String getImageDir() {
        return dir("images").getAbsolutePath();
    }

    public static String getDownloadDir() {
        return dir("download").getAbsolutePath();
    }

    /**
     * Writes the object (Serializable) to the file of that name.
     */
    public static void saveObject(Object object, String name) throws IOException {
        // Writes to the internal files folder rather than the external one used by dir(); an
        // object that is not Serializable fails with an IOException.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(App.context.getFilesDir(), name)))) {
            out.writeObject(object);
        }
    }

    public static Object readObject(String name) throws IOException, ClassNotFoundException {
        // A file that is missing surfaces as FileNotFoundException, an IOException, to the caller.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(App.context.getFilesDir(), name)))) {
            return in.readObject();
        }
    }

    /**
     * Saves the bitmap as JPEG into the image folder; null when it cannot be written.
     */
    public static File saveBitmap(Bitmap bitmap, String name) {
        File file = new File(getImageDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the least lossy JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            LogUtil.logError("FileManager", "saveBitmap", e);
            return null;
        }
    }

    private static File dir(String name) {
        // getExternalFilesDir returns null when shared storage is not available, which selects the
        // internal folder.
        File root = App.context.getExternalFilesDir(null);
        File dir = new File(root == null ? App.context.getFilesDir() : root, name);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }
}
