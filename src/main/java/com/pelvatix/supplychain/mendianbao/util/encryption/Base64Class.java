/*
 * Static pass-throughs to android.util.Base64, so callers use the platform's flag constants and
 * get its results and errors unchanged; the class also carries one of the key seeds that config
 * decryption reads as a public static field.
 */
package com.pelvatix.supplychain.mendianbao.util.encryption;

import android.util.Base64;

/**
 * Base64 编解码（flags 同 android.util.Base64），以及配置解密用的一段密钥种子。
 */
public class Base64Class {

    /**
     * One of the four seeds that Utils.decryptConfig interleaves into its DES key. Its value is not
     * in the source tree, so it stays empty and decryptConfig returns "".
     */
    public static String base64KeySeed = "";

    /**
     * Encodes the whole array; with DEFAULT flags the output is wrapped with line breaks, and
     * NO_WRAP avoids them.
     */
    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }

    /**
     * Throws IllegalArgumentException when the text has bad padding or characters outside the
     * alphabet chosen by the flags.
     */
    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }

    /**
     * Same as the String overload, reading the encoded bytes directly.
     */
    public static byte[] decode(byte[] input, int flags) {
        return Base64.decode(input, flags);
    }
}
