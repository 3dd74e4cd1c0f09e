/*
 * Computes MD5 digests through the standard Java MessageDigest and, like Base64Class, exposes one
 * config-decryption key seed as a public static field.
 */
package com.pelvatix.supplychain.mendianbao.util.encryption;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，以及配置解密用的一段密钥种子。
 */
public class MD5code {

    /**
     * One of the four seeds that Utils.decryptConfig interleaves into its DES key. Its value is not
     * in the source tree, so it stays empty and decryptConfig returns "".
     */
    public static String md5KeySeed = "";

    /**
     * Returns the 16-byte digest of the whole array; a fresh MessageDigest is fetched on every
     * call, so no digest state is shared between callers or threads.
     */
    public static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is one of the algorithms every Java platform must provide, so the checked
            // exception is turned into an unchecked one rather than passed to callers.
            throw new IllegalStateException(e);
        }
    }
}
