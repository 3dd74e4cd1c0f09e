// Stand-in for the Xprinter SDK (net.posprinter): turns a picture into the one-bit rows that a
// thermal printer prints.
package net.posprinter.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapToByteData {

    /**
     * The SDK's BmpType also has Threshold; here only Dithering exists, and toMonoRows ignores its
     * type, always dithering.
     */
    public enum BmpType {
        /** Grey levels are spread over neighbouring dots (error diffusion), so shades survive. */
        Dithering
    }

    /**
     * Rows of ceil(width / 8) bytes, most significant bit first; a set bit marks a dark dot.
     */
    static byte[] toMonoRows(Bitmap bitmap, BmpType type) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        float[] grey = new float[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = bitmap.getPixel(x, y);
                float alpha = Color.alpha(c) / 255f;
                float lum = 0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c);
                // Transparent pixels print as paper (white).
                grey[y * width + x] = lum * alpha + 255f * (1 - alpha);
            }
        }
        byte[] out = new byte[rowBytes * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                boolean dark = grey[i] < 128f;
                if (dark) {
                    out[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
                float error = grey[i] - (dark ? 0f : 255f);
                // Floyd-Steinberg weights 7/16, 3/16, 5/16, 1/16.
                if (x + 1 < width) grey[i + 1] += error * 7 / 16;
                if (y + 1 < height) {
                    if (x > 0) grey[i + width - 1] += error * 3 / 16;
                    grey[i + width] += error * 5 / 16;
                    if (x + 1 < width) grey[i + width + 1] += error / 16;
                }
            }
        }
        return out;
    }
}
