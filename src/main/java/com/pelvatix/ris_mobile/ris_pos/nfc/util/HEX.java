/*
 * Converts a byte array to an uppercase hex string, two characters per byte with the high nibble
 * first. An empty array gives an empty string.
 */
package com.pelvatix.ris_mobile.ris_pos.nfc.util;

public final class HEX {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String toHexString(byte[] bArray) {
        char[] hexChars = new char[bArray.length * 2];
        int i = 0;
        for (byte b : bArray) {
            int j = i + 1;
            char[] digits = HEX_DIGITS;
            // The mask with 15 discards sign extension, so byte -1 gives index 15 twice, "FF".
            hexChars[i] = digits[(b >> 4) & 15];
            i = j + 1;
            hexChars[j] = digits[(b >> 0) & 15];
        }
        return new String(hexChars);
    }
}
