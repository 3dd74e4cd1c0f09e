/*
 * Derives a stable device ID as the MD5 hex of the system's ANDROID_ID, cached in a static after
 * the first call.
 */
package com.pelvatix.supplychain.push;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PushUtils {
    /**
     * Returns 32 lowercase hex digits, or "" if MD5 is unavailable. b & 0xFF turns a signed byte
     * into 0–255, and a value such as 0x0a gives "a", which is padded to "0a".
     */
    static public String md5(String input) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest((input).getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xFF);
                // 补齐两位十六进制
                if (hex.length() == 1) {
                    stringBuffer.append(0);
                }
                stringBuffer.append(hex);
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    static public String deviceId;
    static public String getDeviceId(Context context) {
        if (deviceId == null) {
            deviceId = md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        return deviceId;
    }

}
