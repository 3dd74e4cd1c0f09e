/*
 * Static helpers for the payment screens: device identifiers, ID card and phone checks that show a
 * toast on failure, amount formatting and masking, and the encrypted request and response format.
 * buildRequestMessage creates a fresh 24-digit key and stores it in the static randomKey. It
 * triple-DES-encrypts the payload with that key and RSA-encrypts the key itself with the front
 * public key. decodeResponse later decrypts with the same stored key, so a response has to be
 * decoded before the next request replaces it. decryptConfig builds a separate triple-DES key from
 * four seed strings, and allowRequest uses the static lastRequestTime to block repeated
 * submissions.
 */
package com.pelvatix.supplychain.mendianbao.util.encryption;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.mendianbao.model.pay.ConfigData;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.ToastUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import timber.log.Timber;

public class Utils {

    /**
     * Written by buildRequestMessage and read by decodeResponse. It is null until the first
     * request is built, and each new request overwrites it.
     */
    private static byte[] randomKey;

    public static String getSerialNumber() {
        String serialNumber;
        // Build.getSerial is used from API 26 onward, and the platform requires the phone-state
        // permission for that call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            serialNumber = Build.getSerial();
        } else {
            serialNumber = Build.SERIAL;
        }
        return serialNumber;
    }

    /**
     * Picks each of length characters from 36 lowercase letters and digits. A length of 0 returns
     * an empty string.
     */
    private static String randomString(int length) {
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(base.charAt(random.nextInt(base.length())));
        }
        return sb.toString();
    }

    /**
     * 获取ip地址
     *
     * @param context 上下文
     * @return ip地址
     */
    public static String getIpAddress(Context context) {
        try {
            // Any failure, such as a missing wifi service, ends in the catch and returns null.
            // With no connection the address is typically 0, which formats as 0.0.0.0.
            WifiManager wifi_service = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifi_service.getConnectionInfo();
            return intToIp(wifiInfo.getIpAddress());
        } catch (Exception e) {
            // 获取失败时返回null
        }
        return null;
    }

    public static String encodeBase64(String source) {
        // getBytes uses the platform default charset.
        String content = Base64Class.encodeToString(source.getBytes(), 0);
        // 去掉换行符
        content = content.replace("\n", "");
        return content;
    }

    /**
     * 构建请求信息
     *
     * @return 加密信息
     */
    public static String buildRequestMessage(String source, ConfigData data) {
        LogUtil.log("ZYS", "request message = " + source);
        // 生成随机数
        randomKey = randomDigits().getBytes();
        // 防篡改摘要
        String strMd5Msg = md5Hex(source);
        // RSA加密
        String encryptFront = rsaEncryptToBase64(randomKey, data.getFrontPubKey());
        // des加密
        String encryptRequest = desEncryptToBase64(source, randomKey);
        // base64公钥ID
        String encryptCerVerId = encodeBase64(data.getCerVerId());
        // The result has four '|'-separated fields: the Base64 certificate id, the RSA-encrypted
        // key, the DES-encrypted payload, and the digest. None of the Base64 fields can contain
        // '|'.
        return encryptCerVerId + "|" + encryptFront + "|" + encryptRequest + "|" + strMd5Msg;
    }

    /**
     * Encrypts with DESede/ECB/PKCS5Padding under randomKey and returns Base64 with no newlines.
     */
    public static String desEncryptToBase64(String serial, byte[] randomKey) {
        byte[] result = serial.getBytes();
        try {
            result = DES3code.desEncrypt(result, randomKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodeBase64(result);
    }

    public static String encodeBase64(byte[] source) {
        String content = Base64Class.encodeToString(source, 0);
        // 去掉换行符
        content = content.replace("\n", "");
        return content;
    }

    public static String rsaEncryptToBase64(byte[] source, String key) {
        byte[] result = null;
        try {
            // The key string is Base64 text that decodes to the X.509 public key bytes RSAcode
            // expects.
            byte[] keyBytes = Base64Class.decode(key.getBytes(), 0);
            result = RSAcode.rsaEncrypt(source, keyBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encode = encodeBase64(result);
        String content = "";
        char[] chars = encode.toCharArray();
        // Drops every carriage return and line feed. encodeBase64 has already removed only the
        // line feeds.
        for (int i = 0; i < chars.length; i++) {
            if (encode.charAt(i) == '\r' || encode.charAt(i) == '\n') {
                continue;
            }
            content += encode.charAt(i);
        }

        return content;
    }

    /**
     * An 18-character number needs six digits starting 1-9, a four-digit year starting 1-9, a
     * two-digit month and day, then either four digits or three digits and one character from the
     * A-z range. A 15-character number needs eight digits starting 1-9, a month, a day and three
     * digits. Any other non-empty length keeps the first warning. Whenever the result is false, a
     * toast shows the warning.
     */
    public static boolean validateIdCard(Context context, String idCard) {
        String warn = "请输入15-18位身份证号码";
        boolean flag = false;
        if (!TextUtils.isEmpty(idCard)) {
            if (idCard.length() == 18) {
                String regex = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])((\\d{4})|\\d{3}[A-z])$";
                Pattern pattern = Pattern.compile(regex);
                if (pattern.matcher(idCard).matches()) {
                    flag = true;
                } else {
                    warn = "身份证号码格式错误，请重新输入";
                }

            } else if (idCard.length() == 15) {
                String regex = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";
                Pattern pattern = Pattern.compile(regex);
                if (pattern.matcher(idCard).matches()) {
                    flag = true;
                } else {
                    warn = "身份证号码格式错误，请重新输入";
                }
            }
        } else {
            warn = "请输入身份证号码";
        }
        if (!flag) {
            ToastUtils.showToast(context, warn);
        }

        return flag;
    }

    /**
     * 解密
     *
     * @param source 数据
     * @param key    解码key
     * @return 解密结果
     */
    public static byte[] desDecryptBytes(byte[] source, byte[] key) {
        // Returns null on any decryption failure, such as a wrong key, bad padding or a key
        // shorter than 24 bytes.
        byte[] result = null;
        try {
            result = DES3code.desDecrypt(source, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 读取wlan值
    public static String getWlanMacFromShell() {
        String macSerial = null;
        String str = "";
        try {
            // Runs cat as a child process and takes the first line it prints, trimmed. It returns
            // null when the process prints nothing or an IOException occurs.
            Process pp = Runtime.getRuntime().exec("cat " + "/sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return macSerial;
    }


    /**
     * The int holds the lowest octet first. For example, 0x0101A8C0 gives 192.168.1.1.
     */
    private static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    /**
     * The result is "a", then a tag, then a value, taken from the first non-blank source: wifi MAC
     * ("wifi"), IMEI ("imei"), SIM serial ("sn"), or a random 10-character id ("id"). A null from
     * any source, or any other exception, ends in the catch, which also returns "aid" plus a
     * random id. Because of that, a random result differs on each call.
     */
    public static String getDeviceId(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wm.getConnectionInfo().getMacAddress();
            if (!mac.trim().equals("")) {
                return sb.append("wifi").append(mac).toString();
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (!imei.trim().equals("")) {
                return sb.append("imei").append(imei).toString();
            }
            String sn = tm.getSimSerialNumber();
            if (!sn.trim().equals("")) {
                return sb.append("sn").append(sn).toString();
            }
            String id = randomString(10);
            if (!id.trim().equals("")) {
                return sb.append("id").append(id).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sb.append("id").append(randomString(10));
            return sb.toString();
        }
        return sb.toString();
    }

    /**
     * md5 摘要，Base64编码后去掉换行
     */
    public static String md5Hex(String source) {
        // Hashes the default-charset bytes of source, then Base64-encodes the digest with carriage
        // returns and line feeds removed.
        byte[] md5 = MD5code.md5(source.getBytes());
        return removeNewlines(encodeBase64(md5));
    }

    /**
     * Valid means exactly 11 digits starting with 1. An 11-character string that fails the pattern
     * keeps the first warning, and any other length gets the length warning. A toast appears
     * whenever the result is false.
     */
    public static boolean validatePhone(Context context, String phone) {
        String warn = "手机号码格式错误，请重新输入！";
        boolean flag = false;
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() == 11) {
                String regex = "^(1)\\d{10}$";
                Pattern pattern = Pattern.compile(regex);
                if (pattern.matcher(phone).matches()) {
                    flag = true;
                }
            } else {
                warn = "请输入11位手机号码！";
            }
        } else {
            warn = "请输入手机号码！";
        }
        if (!flag) {
            ToastUtils.showToast(context, warn);
        }
        return flag;
    }

    public static String getMacAddress(Context context) {
        // The first result, real or random, is cached under mac_address, so later calls return the
        // same value without querying the device again.
        String address = GlobalPreference.getParam("mac_address", "");
        if (!address.isEmpty()) {
            return address;
        }
        // The source depends on the API level: WifiManager below 23, a shell read of wlan0 on 23,
        // and interface enumeration from 24 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            address = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            address = getWlanMacFromShell();
        } else {
            address = getWlanMacFromInterface();
        }
        // An all-zero-except-first-octet address is treated like a missing one and replaced by a
        // random UUID.
        if (address == null || address.isEmpty() || "02:00:00:00:00:00".equals(address)) {
            address = UUID.randomUUID().toString();
        }
        GlobalPreference.putParam("mac_address", address);
        return address;
    }

    /**
     * The input is in hundredths and the output has two decimals. For example, "12345" gives
     * 123.45 and "5" gives 0.05. Blank or non-numeric input gives an empty string. DecimalFormat
     * uses the default locale's decimal separator.
     */
    public static String formatAmount(String originAmount) {
        if (!TextUtils.isEmpty(originAmount)) {
            DecimalFormat df = new DecimalFormat("#0.00");
            try {
                return df.format(Double.parseDouble(originAmount) / 100);
            } catch (NumberFormatException e) {
                return "";
            }
        } else {
            return "";
        }
    }

    // 从wlan0网卡读取MAC地址
    private static String getWlanMacFromInterface() {
        try {
            // Only the interface named wlan0 is read. Each byte becomes two uppercase hex digits
            // followed by ':', so {0x0A, 0x1B} gives "0A:1B" once the trailing colon is removed.
            // No wlan0, a null address or an exception all give an empty string.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : macBytes) {
                    sb.append(String.format("%02X:", b));
                }
                if (!TextUtils.isEmpty(sb)) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    private static String getWifiMacAddress(Context context) {
        // A null context gives an empty string, and a failed or null connection info gives null. A
        // non-empty MAC is uppercased with Locale.ENGLISH, so the result does not depend on the
        // device locale.
        if (context == null) {
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo;
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
            wifiInfo = null;
        }
        if (wifiInfo == null) {
            return null;
        }
        String mac = wifiInfo.getMacAddress();
        return !TextUtils.isEmpty(mac) ? mac.toUpperCase(Locale.ENGLISH) : mac;
    }


    public static String decodeResponse(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // There must be exactly three '|' fields. split drops trailing empty fields, so "1|abc|"
        // gives two fields and returns an empty string.
        String[] strAry = text.split("\\|");
        if (strAry.length != 3) {
            return "";
        }
        String targetStr = "";
        // Status "0" carries plain text as Base64 in the third field. Status "1" carries
        // ciphertext in the second field, which decrypts only with the randomKey of the latest
        // buildRequestMessage. Any other status, or a failure, returns an empty string.
        if (TextUtils.equals("0", strAry[0])) {
            try {
                targetStr = new String(Base64Class.decode(strAry[2], 0), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals("1", strAry[0])) {
            try {
                targetStr = new String(desDecryptBytes(Base64Class.decode(strAry[1], 0), randomKey), "UTF-8");
                LogUtil.log("ZYS", "response message = " + targetStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return targetStr;
    }

    private static String randomDigits() {
        // Builds 24 decimal digits from SecureRandom, one per nextInt call.
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            sb.append(Math.abs(random.nextInt()) % 10);
        }
        return sb.toString();
    }

    /**
     * 解码
     */
    public static String decryptConfig(String data) {
        String result = "";
        try {
            // The key text interleaves character i of the Base64Class, DES3code, MD5code and
            // RSAcode seeds in that order. For example, seeds "ab", "cd", "ef" and "gh" give
            // "acegbdfh". That text is Base64-decoded into the triple-DES key bytes.
            char[] stingBase64Key = Base64Class.base64KeySeed.toCharArray();
            char[] stingDES3 = DES3code.desKeySeed.toCharArray();
            char[] stringMD5 = MD5code.md5KeySeed.toCharArray();
            char[] stingRSAKey = RSAcode.rsaKeySeed.toCharArray();

            // 密钥组
            String desKey = "";
            int length15 = stingBase64Key.length > stingDES3.length ? stingBase64Key.length : stingDES3.length;
            int limitMD5 = stringMD5.length > stingRSAKey.length ? stringMD5.length : stingRSAKey.length;
            int limit = length15 > limitMD5 ? length15 : limitMD5;
            for (int i = 0; i < limit; i++) {
                desKey = desKey + stingBase64Key[i] + stingDES3[i] + stringMD5[i] + stingRSAKey[i];
            }
            byte[] desKeySeedByte = Base64Class.decode(desKey, 0);
            byte[] decryptData = Base64Class.decode(data, 0);
            // DES3解密
            decryptData = Utils.desDecryptBytes(decryptData, desKeySeedByte);
            result = new String(decryptData);
        } catch (Exception e) {
            Timber.e(e, "PayActivity_解码Config数据");
        }
        return result;
    }


    /**
     * Removes every carriage return and line feed and keeps all other characters in order.
     */
    public static String removeNewlines(String original) {
        String content = "";
        char[] chars = original.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (original.charAt(i) == '\r' || original.charAt(i) == '\n') {
                continue;
            }
            content += original.charAt(i);
        }
        return content;
    }

    /**
     * 脱敏身份证号码
     *
     * @param idNumber 身份证号码
     * @return 脱敏后的号码
     */
    public static String maskIdNumber(String idNumber) {
        if (TextUtils.isEmpty(idNumber)) {
            return "";
        }

        // Keeps the first 6 and last 4 characters and stars the rest, so an 18-character number
        // gets 8 stars at indexes 6 to 13. Input of 10 characters or fewer comes back unchanged.
        char[] chars = idNumber.toCharArray();
        int len = idNumber.length();
        int start = 6;
        int end = len - 4;
        for (int i = start; i < end; i++) {
            chars[i] = '*';
        }
        return String.valueOf(chars);
    }

    public static String maskPhone(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }

        // "13812345678" becomes "138****5678". The input needs at least 4 characters, or the
        // second substring call throws.
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /**
     * Starts at 0, so the first call is always allowed.
     */
    private static long lastRequestTime;

    /**
     * 距上次请求不足300ms时, 就认为是在重复提交
     *
     * @return 是否允许提交
     */
    public static boolean allowRequest() {
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastRequestTime;

        // A blocked call does not update the timestamp, so fast repeated taps do not extend the
        // window. For example, after an allowed call at 1000 ms, a call at 1200 is refused and a
        // call at 1300 is allowed. An interval of 0 or less is also allowed.
        if (0 < interval && interval < 300) {
            return false;
        }

        lastRequestTime = currentTime;
        return true;
    }
}
