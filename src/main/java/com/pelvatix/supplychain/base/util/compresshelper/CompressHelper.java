/*
 * Downscales an image file for upload. It first reads only the image's size, then picks a
 * power-of-two sample factor, decodes at that reduced size and writes a JPEG at quality 80 into
 * the cache directory under a time-stamped name. One instance per process holds the application
 * context used to find that directory. compressToFile returns either the new file or, when
 * decoding or writing fails, the input file untouched.
 */
package com.pelvatix.supplychain.base.util.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before upload: scaled down to fit MAX_WIDTH x MAX_HEIGHT and saved as JPEG in
 * the app's cache folder. A file that cannot be read or written is returned as it is.
 */
public class CompressHelper {
    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 960;
    private static final int QUALITY = 80;

    private static volatile CompressHelper instance;

    private final Context context;

    private CompressHelper(Context context) {
        // Keeping the application context means an activity passed in is not held by the
        // singleton.
        this.context = context.getApplicationContext();
    }

    public static CompressHelper getDefault(Context context) {
        // Double-checked creation on the volatile field; only the first call's context is ever
        // used, and later contexts are ignored.
        if (instance == null) {
            synchronized (CompressHelper.class) {
                if (instance == null) instance = new CompressHelper(context);
            }
        }
        return instance;
    }

    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A non-positive size means the bounds pass could not read the file as an image, so the
        // file is returned unchanged.
        if (options.outWidth <= 0 || options.outHeight <= 0) return file;
        int sample = 1;
        // The factor doubles while halving once more would still leave a side at or above the
        // limit. For 3000x4000, factor 2 gives 1500x2000 and factor 4 gives 750x1000; factor 8
        // would give 375x500, which is under both limits, so the factor stays 4 and the decode is
        // about 750x1000.
        while (options.outWidth / (sample * 2) >= MAX_WIDTH || options.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) return file;
        // Each call writes a new file, and nothing here deletes older ones.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            return out;
        } catch (IOException e) {
            return file;
        } finally {
            // Recycled whether the write succeeds or fails, after compress has finished with the
            // bitmap.
            bitmap.recycle();
        }
    }
}
