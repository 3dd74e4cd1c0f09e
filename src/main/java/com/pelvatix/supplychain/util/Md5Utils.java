/*
 * Hashes text with MessageDigest and writes each digest byte as two hex digits.
 */
package com.pelvatix.supplychain.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text (UTF-8) as 32 lower-case hex digits.
 */
public class Md5Utils {
    private Md5Utils() {
    }

    public static String md5(String text) {
        try {
            // A null text is hashed as the string "null".
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // b & 0xff makes the byte unsigned, so -1 prints as ff and 10 as 0a.
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 must exist on every Java platform, so this only converts the checked exception.
            throw new IllegalStateException(e);
        }
    }
}
