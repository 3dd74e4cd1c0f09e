/*
 * Gathers hardware identifiers and navigation-bar facts for the device. getDeviceId joins the
 * non-empty Android ID, serialNumber and deviceUuid with '|', hashes the text with MD5 and renders
 * it as uppercase hex; if nothing is available or hashing yields nothing, a random dashless UUID
 * is returned, so the result then differs between calls. getNavigationBarHeight uses
 * hasNavigationBar to pick between the system dimension and fixed fallbacks. Serial lookup and
 * navigation detection both fall back to reflection on android.os.SystemProperties.
 */
package com.pelvatix.ris_mobile.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.home.HomePosActivity
import timber.log.Timber
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

object DeviceInfoUtil {
    private const val UNKNOWN = "unknown"
    private const val POSIN_M101 = "posin_m101"
    private const val POSIN_M50R = "posin_m50r"
    private const val POSIN_M102 = "posin_m102"
    private const val POSIN_M30B = "posin_M30B"
    private const val P1000 = "p1000"
    private const val P100 = "p100"
    private const val SUMNI_T1HOST = "sumni_t1host"
    private const val SUMNI_T1MINI = "sumni_t1mini"
    private const val SUMNI_T1MINI_G = "sumni_t1mini_g"
    private const val SUMNI_T2HOST = "sumni_t2host"

    private const val SUMNI_S2 = "sumni_s2"

    private const val QBOSS = "qboss"

    private const val RK30SDK = "rk30sdk"

    private const val X3288 = "X3288"
    private fun toHexString2(data: ByteArray): String {
        // Each byte is masked to 0..255 and padded to two digits, so byte 10 becomes '0a' and byte
        // -1 becomes 'ff' before the whole string is uppercased; a 16-byte MD5 digest gives 32
        // characters.
        val sb = StringBuilder()
        val length = data.size

        for (n in 0 until length) {
            val hex = Integer.toHexString(data[n].toInt() and 255)
            if (hex.length == 1) {
                sb.append("0")
            }
            sb.append(hex)
        }
        return sb.toString().toUpperCase(Locale.CHINA)
    }

    /**
     * Returns an empty array when the digest cannot be created, which toHexString2 turns into an
     * empty string and getDeviceId then replaces with a random UUID.
     */
    private fun md5Bytes(KEY: String): ByteArray {
        return try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.reset()
            messageDigest.update(KEY.toByteArray())
            messageDigest.digest()
        } catch (e: Exception) {
            "".toByteArray()
        }
    }

    private fun hasNavigationBar(context: Context): Boolean {
        // 是否存在NavigationBar
        var hasNavBar = false
        val res = context.resources
        // getIdentifier returns 0 when the framework has no such flag, in which case the result
        // stays false unless the property below overrides it.
        val resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android")
        if (resourceId > 0) {
            hasNavBar = res.getBoolean(resourceId)
        }
        // 通过系统属性qemu.hw.mainkeys修正检测结果，1：不存在 0：存在
        try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val m =
                systemPropertiesClass.getMethod("get", String::class.java)

            m.isAccessible = true

            val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
            // Any property value other than '1' or '0', including an empty one, keeps the
            // resource-based answer; reflection failures are swallowed with the same effect.
            if ("1" == navBarOverride) {
                hasNavBar = false
            } else if ("0" == navBarOverride) {
                hasNavBar = true
            }
        } catch (e: Exception) {

        }

        return hasNavBar
    }

    /**
     * @note SERIAL 序列号
     * Android 8.0及以上需要READ_PHONE_STATE权限，获取失败时通过反射读取，再失败则使用设备名
     */
    @get:SuppressLint("HardwareIds", "MissingPermission")
    val serialNumber: String
        get() {
            var serial: String? = ""
            // API 26 and later need READ_PHONE_STATE for getSerial; without it the empty string is
            // returned immediately and the reflection fallback is skipped.
            if (Build.VERSION.SDK_INT >= 26) {
                if (ContextCompat.checkSelfPermission(
                        App.context,
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return ""
                }

                serial = Build.getSerial()
            } else {
                serial = Build.SERIAL
            }

            // A null or 'unknown' serial triggers a read of the ro.serialno system property; if
            // that reflection throws, the device name is used instead.
            if (serial == null || serial == UNKNOWN) {
                // 通过反射获取
                try {
                    val c =
                        Class.forName("android.os.SystemProperties")
                    val get = c.getMethod("get", String::class.java)
                    serial = get.invoke(c, "ro.serialno") as String
                } catch (e: Exception) {
                    // reflection failed
                    serial = device
                    e.printStackTrace()
                }
            }
            return serial!!
        }

    val device: String
        get() = Build.DEVICE ?: ""

    /**
     * @note UUID 根据设备信息生成的UUID
     */
    private val deviceUuid: String
        get() {
            return try {
                val m_szDevIDShort =
                    "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.DEVICE.length % 10 + Build.HARDWARE.length % 10 + Build.ID.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.SERIAL.length % 10

                // Both halves come from String.hashCode, so the UUID is stable for a given
                // Build.SERIAL value; getDeviceId strips its dashes.
                UUID(
                    "3883756".hashCode().toLong(), Build.SERIAL.hashCode().toLong()
                ).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

    @SuppressLint("HardwareIds")
    private fun getAndroidId(context: Context): String {
        var androidId = ""
        try {
            androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return androidId
    }

    /**
     * 获取设备的唯一标识 由android_id + serial + uuid的MD5生成
     */
    fun getDeviceId(context: Context): String {
        val stringBuilder = StringBuilder()
        val androidId = getAndroidId(context)
        val serialNumber = serialNumber
        val deviceUuid = deviceUuid.replace("-", "")
        // Each part is appended only when non-empty; for example Android ID 'a1', empty serial and
        // UUID 'b2' give 'a1|b2' as the hashed text.
        if (androidId.isNotEmpty()) {
            stringBuilder.append(androidId).append("|")
        }
        if (serialNumber.isNotEmpty()) {
            stringBuilder.append(serialNumber).append("|")
        }
        if (deviceUuid.isNotEmpty()) {
            stringBuilder.append(deviceUuid)
        }

        // Empty only when all three parts are empty; then, or if hashing throws, the random UUID
        // at the end is returned.
        if (stringBuilder.isNotEmpty()) {
            try {
                val data = stringBuilder.toString()
                return toHexString2(md5Bytes(data)).run {
                    if (isEmpty()) {
                        UUID.randomUUID().toString().replace("-", "")
                    } else {
                        this
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return UUID.randomUUID().toString().replace("-", "")
    }

    /**
     * 获取导航栏高度
     *
     * @return 有虚拟按键时返回导航栏高度，否则返回12dp
     */
    fun getNavigationBarHeight(context: HomePosActivity): Int {
        // Returns pixels: the framework navigation_bar_height dimension when a bar is present,
        // 46.dp if reading it throws, for example when getIdentifier returns 0, and 12.dp when no
        // bar is detected.
        return if (hasNavigationBar(context)) {
            try {
                val res = context.resources
                val resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android")
                res.getDimensionPixelSize(resourceId)
            } catch (e: java.lang.Exception) {
                Timber.e("移动收银获取导航失败")
                46.dp.toInt()
            }
        } else {
            12.dp.toInt()
        }
    }
}
