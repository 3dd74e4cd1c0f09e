/*
 * Shrinks photos into JPEG files under the app cache. One instance per process holds the
 * application context, and compressToFile does all the work in order. It first reads only the
 * image bounds. It then decodes with a power-of-two sample close to the target size and scales the
 * result to the exact target. Finally it writes the JPEG under the input's base name.
 */
package com.pelvatix.supplychain.mendianbao.util.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：把照片缩到 720×960 以内并存为质量 80 的 JPEG（放在缓存目录 compress 下），用于上传。
 */
public class CompressHelper {
    private static final float MAX_WIDTH = 720f;
    private static final float MAX_HEIGHT = 960f;
    private static final int QUALITY = 80;

    /**
     * Volatile for the double-checked locking below; only the first caller's context is kept, and
     * later contexts are ignored.
     */
    private static volatile CompressHelper sDefault;

    private final Context mContext;

    private CompressHelper(Context context) {
        // The application context is kept when there is one, so the singleton holds no activity.
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static CompressHelper getDefault(Context context) {
        if (sDefault == null) {
            synchronized (CompressHelper.class) {
                if (sDefault == null) sDefault = new CompressHelper(context);
            }
        }
        return sDefault;
    }

    /**
     * 压缩后的文件；图片读不出或写不下时返回原文件。
     */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A bounds pass that reads no size, such as for a missing file or a non-image, returns the
        // input unchanged.
        if (options.outWidth <= 0 || options.outHeight <= 0) return file;

        // Capped at 1, so small images are never enlarged. For 3000×4000 the scale is min(0.24,
        // 0.24) = 0.24, giving 720×960.
        float scale = Math.min(1f, Math.min(MAX_WIDTH / options.outWidth, MAX_HEIGHT / options.outHeight));
        int sample = 1;
        // Doubles while the next halving still stays at or above the target on both sides. For
        // 3000×4000: at 2 it gives 1500≥720 and 2000≥960, at 4 it gives 750≥720 and 1000≥960, and
        // at 8 it gives 375<720, so sample is 4.
        while (options.outWidth / (sample * 2) >= options.outWidth * scale
                && options.outHeight / (sample * 2) >= options.outHeight * scale) {
            sample *= 2;
        }
        // Max 1 keeps a very thin image from rounding to zero pixels.
        int width = Math.max(1, Math.round(options.outWidth * scale));
        int height = Math.max(1, Math.round(options.outHeight * scale));
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) return file;
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // createScaledBitmap can hand back the same bitmap, and that one must not be recycled
            // here.
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }

        File dir = new File(mContext.getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) return file;
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // photo.png becomes compress/photo.jpg. A name with no dot, or with its only dot first, is
        // kept whole. Two inputs with the same base name write the same output.
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (IOException e) {
            return file;
        } finally {
            // The bitmap is recycled on both the success and the IOException path.
            bitmap.recycle();
        }
        return out;
    }
}
