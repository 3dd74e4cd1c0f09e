/*
 * Collects device network identifiers: a dotted IPv4 string from the Wi-Fi connection, and a MAC
 * address used as the device id. getMacAddress is the entry point. In non-release builds it
 * returns a fixed value when DevConfig asks for one; otherwise it reuses Config.deviceId. Only
 * when that cache is empty does it pick one of three readers by SDK level and store the result
 * back. readAll and readFile support the eth0 fallback inside the shell-based reader.
 */
package com.pelvatix.ris_mobile.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import com.pelvatix.ris_mobile.BuildConfig
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.io.Reader
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

object AppUtils {
    /**
     * Takes the lowest byte as the first octet, so 0x0100A8C0 becomes 192.168.0.1.
     */
    private fun intToIp(i: Int): String {
        return (i and 0xFF).toString() + "." +
                (i shr 8 and 0xFF) + "." +
                (i shr 16 and 0xFF) + "." +
                (i shr 24 and 0xFF)
    }

    @Throws(IOException::class)
    private fun readAll(reader: Reader): String {
        val sb = StringBuilder()
        val buff = CharArray(4096)
        var len: Int
        // Loops until read returns -1 at end of stream, appending only the len characters that
        // were actually filled.
        while (reader.read(buff).also { len = it } >= 0) {
            sb.append(buff, 0, len)
        }
        return sb.toString()
    }

    @Throws(IOException::class)
    private fun readFile(fileName: String): String {
        val reader = FileReader(fileName)
        val txt = readAll(reader)
        reader.close()
        return txt
    }

    /**
     * android 6.0(23) 时，通过 shell 命令获取mac地址，失败时读取 eth0 的地址
     */
    private fun getWlanMacByShell(): String? {
        var wLanAdd: String? = null
        try {
            val process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address")
            val ir = InputStreamReader(process.inputStream)
            val input = LineNumberReader(ir)
            // An empty command output makes readLine return null, which is treated as an empty
            // line so the eth0 address is tried instead.
            val line: String = input.readLine() ?: ""
            // Trims characters at or below space from both ends: st moves past the leading ones,
            // then trimStart switches to moving end back over the trailing ones. For " ab:cd\n"
            // the result is "ab:cd".
            var st = 0
            var end = line.length - 1
            var trimStart = false
            while (st <= end) {
                val strEnd = if (trimStart) end else st
                val match = line[strEnd] <= ' '
                if (trimStart) {
                    if (match) end-- else break
                } else {
                    if (match) st++ else trimStart = true
                }
            }
            wLanAdd = line.subSequence(st, end + 1).toString()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (wLanAdd == null || wLanAdd.isEmpty()) {
            try {
                // Uppercases the eth0 address and keeps the first 17 characters, the length of six
                // hex pairs joined by colons. Any failure, including a shorter file, is caught,
                // and the method falls through to return the empty or null wlan0 value.
                return readFile("/sys/class/net/eth0/address").toUpperCase(Locale.ROOT).substring(0, 17)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return wLanAdd
    }

    /**
     * android 7.0以上获取mac地址
     *
     * @return mac地址
     */
    private fun getMacFromInterfaces(): String {
        try {
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (nif.name.equals("wlan0", ignoreCase = true)) {
                    val macBytes = nif.hardwareAddress ?: return ""
                    val res1 = StringBuilder()
                    for (b in macBytes) {
                        // Each byte becomes two uppercase hex digits plus a colon, so 0x0A then
                        // 0x1B give "0A:1B:" before the trailing colon is removed.
                        res1.append(String.format("%02X:", b))
                    }
                    if (!TextUtils.isEmpty(res1)) {
                        res1.deleteCharAt(res1.length - 1)
                    }
                    return res1.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * android 6.0 以下获取wifi mac地址
     */
    @SuppressLint("HardwareIds")
    private fun getWifiMacAddress(context: Context?): String? {
        // A missing context yields an empty string, while failed or absent connection info yields
        // null.
        if (context == null) return ""
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        val info: WifiInfo? = try {
            wifi.connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (info == null) return null
        var macAddress = info.macAddress
        if (!TextUtils.isEmpty(macAddress)) {
            macAddress = macAddress.toUpperCase(Locale.ENGLISH)
        }
        return macAddress
    }

    fun getIpAddress2(context: Context): String {
        var ip: String
        try {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            ip = intToIp(wifiManager.connectionInfo.ipAddress)
        } catch (e: Exception) {
            // On failure the returned string is a message with the exception text, not an address.
            ip = " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!" + e.message
        }
        return ip
    }

    fun isDebugMode(): Boolean {
        // Any build type other than release counts as debug.
        return BuildConfig.BUILD_TYPE != "release"
    }

    fun getMacAddress(context: Context): String? {
        if (isDebugMode()) {
            if (DevConfig.fixMac) {
                return DevConfig.fixedMac
            }
        }
        var mac: String? = ""

        //缓存一下，不用每次调用都获取硬件
        if (Config.deviceId != "")
            // Only a non-empty cached value short-circuits, so if an earlier lookup came back
            // empty, every call queries the hardware again.
            return Config.deviceId

        val sdk = Build.VERSION.SDK_INT
        if (sdk < Build.VERSION_CODES.M) {
            mac = getWifiMacAddress(context)
        } else if (sdk >= Build.VERSION_CODES.M && sdk < Build.VERSION_CODES.N) {
            mac = getWlanMacByShell()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mac = getMacFromInterfaces()
        }

        // A null reading is cached as an empty string, but the caller still receives null.
        Config.deviceId = mac ?: ""
        return mac
    }


}
