/*
 * Reads a whole asset file into a string with the given charset, sizing the buffer from
 * available() and filling it in one read. Any exception, including an unsupported charset name, is
 * logged and yields an empty string.
 */
package com.pelvatix.supplychain.mendianbao.util;

import android.content.Context;

import com.pelvatix.supplychain.util.LogUtil;

import java.io.InputStream;

public class FucUtil {

    private FucUtil() {
    }

    public static String readAssetFile(Context context, String fileName, String charsetName) {
        String text = "";
        try (InputStream is = context.getAssets().open(fileName)) {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer, 0, size);
            text = new String(buffer, charsetName);
        } catch (Exception e) {
            LogUtil.logThrowable("FNC", "", e);
        }
        return text;
    }
}
