/*
 * Converts a bitmap to PNG bytes in memory, and optionally recycles the bitmap afterwards.
 */
package com.pelvatix.supplychain.mendianbao.util;

import java.io.ByteArrayOutputStream;

public class Util {

    public static byte[] bitmapToBytes(android.graphics.Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality value of 100.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens after compression. Once needRecycle is true, the caller must not use
        // the bitmap again.
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
