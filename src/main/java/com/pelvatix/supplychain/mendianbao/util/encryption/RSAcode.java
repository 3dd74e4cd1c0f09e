/*
 * Encrypts bytes with an RSA public key given as already-decoded X.509 key bytes, using PKCS#1
 * v1.5 padding, and throws any key or cipher failure to the caller. rsaKeySeed is not used here;
 * Utils.decryptConfig reads it as one of four seeds for a config key.
 */
package com.pelvatix.supplychain.mendianbao.util.encryption;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * # DES和RSA相结合对数据包数据进行加密的模式
 * # 采用DES+RSA方式，步骤：
 * # 1、随机生成一字节数组Env_passwd_bytes，Env_passwd传输给前台；
 * # 2、使用生成的Env_passwd对交易报文进行DES加密，得到密文；
 * # 3、使用前台给出的RSA公钥，对交易报文中的Env_passwd进行加密
 * <p>
 * 根据密钥加密
 */
public class RSAcode {

    // 密钥数据
    public static String rsaKeySeed = "cLpNaLz6";



    /**
     * 根据公钥加密
     */
    public static byte[] rsaEncrypt(byte[] data, byte[] keyBytes) throws Exception {
        // 1.初始密钥
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        // The key bytes must be an X.509 SubjectPublicKeyInfo structure, or generatePublic throws.
        // With PKCS#1 padding the input can be at most the key size in bytes minus 11, so a
        // 1024-bit key takes up to 117 bytes.
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PublicKey publicKey = kf.generatePublic(keySpec);
        // 2.实例化Cipher对象，它用于完成实际的加密操作
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // 3.以加密模式初始化此Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // 4.返回数据
        return cipher.doFinal(data);
    }


}
