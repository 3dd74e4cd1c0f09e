package com.pelvatix.supplychain.mendianbao.util.encryption;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/***
 3DES是加密算法，其密钥长度是112位或168位。
 其原理说明如下：使用DES基本加密算法对数据进行三次加密，使用两个独立的密钥：K1、K2。
 其中K1用来加密K2用来解密。

 对数据的3DES加密过程可以表示为下面的式子：
 E=[{Data+DES_Key1}+DES_Key2]+ DES_Key1
 解密过程可以表示为：
 D=[{E-DES_Key1}-DES_Key2]- DES_Key1
 */
public class DES3code {

    // 密钥数据
    public static String desKeySeed = "t86PiaH1";


    /**
     * DES算法密钥
     *
     * @param keyBytes 真实密钥
     * @return Key密钥数组
     * @throws Exception 异常
     */
    private static Key generateKey(byte[] keyBytes) throws Exception {
        // 1.创建一个Key的byte流
        DESedeKeySpec desKeySpec = new DESedeKeySpec(keyBytes);
        // 2.利用密钥工厂获取密钥
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        // 3.生成密钥
        return keyFactory.generateSecret(desKeySpec);
    }

    /**
     * des算法,解密
     *
     * @param data 解密数据
     * @return 解密结果
     */
    public static byte[] desDecrypt(byte[] data, byte[] keyBytes) throws Exception {
        // 1.初始密钥
        Key key = generateKey(keyBytes);
        // 2.实例化Cipher对象，它用于完成实际的加密操作
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        // 3.以解密模式初始化此Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, key);
        // 4.返回数据
        return cipher.doFinal(data);
    }

    /**
     * des算法,加密
     */
    public static byte[] desEncrypt(byte[] data, byte[] keyBytes) throws Exception {
        // 1.初始密钥
        Key key = generateKey(keyBytes);
        // 2.实例化Cipher对象，它用于完成实际的加密操作
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        // 3.以加密模式初始化此Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // 4.返回数据
        return cipher.doFinal(data);
    }


}
