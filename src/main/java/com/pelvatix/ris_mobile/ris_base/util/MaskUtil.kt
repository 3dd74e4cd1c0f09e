/*
 * Masks personal data by replacing characters with asterisks; each field-specific method first
 * returns its input unchanged when it is empty or fails its format check, then delegates to
 * wordMask with a kept prefix and suffix.
 */
package com.pelvatix.ris_mobile.ris_base.util

import android.text.TextUtils
import com.pelvatix.ris_mobile.ris_base.extension.isLandlineNumber
import com.pelvatix.ris_mobile.ris_base.extension.isMobileNumber
import com.pelvatix.ris_mobile.ris_base.extension.isValidEmail

/**
 * 针对 信息脱敏的工具类
 */
object MaskUtil {

    /**
     * 隐藏联系地址
     */
    fun maskAddress(address: String): String {
        // Up to 10 characters keep the first 3; longer ones keep all but the last 10, so a
        // 12-character address becomes 2 characters plus 10 asterisks.
        return if (TextUtils.isEmpty(address) || address.length <= 3) address
        else if (address.length <= 10) wordMask(address, 3, 0)
        else wordMask(address, address.length - 10, 0)
    }

    /**
     * 邮箱
     */
    fun maskEmail(email: String): String {
        return if (TextUtils.isEmpty(email) || !email.isValidEmail()) email
        else {
            val e = email.split("@").toTypedArray()
            val userName = if (e[0].length < 3) e[0] else e[0].substring(0, 3)
            "$userName***@${e[1]}"
        }
    }

    /**
     * 手机号
     */
    fun maskMobile(mobile: String?): String {
        mobile ?: return ""
        return if (TextUtils.isEmpty(mobile) || !mobile.isMobileNumber()) mobile
        else wordMask(mobile, 3, 4)
    }

    /**
     * 姓名
     */
    fun maskName(name: String): String {
        return if (TextUtils.isEmpty(name) || name.length == 1) name
        else if (name.length == 2) name.substring(0, 1) + "*"
        else wordMask(name, 1, 1)
    }

    /**
     * 座机
     */
    fun maskTelephone(telephone: String): String {
        // Keeps the first length−7 and last 4 characters, masking exactly 3; a 12-character number
        // keeps 5, masks 3, keeps 4.
        return if (TextUtils.isEmpty(telephone) || !telephone.isLandlineNumber() || telephone.length <= 8) telephone
        else wordMask(telephone, telephone.length - 7, 4)
    }

    /**
     * word 字符串中前 prefix 位后面，后 suffix 位前面用*替代
     */
    fun wordMask(word: String, prefix: Int, suffix: Int): String {
        if (word.length < prefix + suffix) return word
        val head = word.substring(0, prefix)
        val last = word.substring(word.length - suffix)
        val maskLength = word.length - prefix - suffix
        return buildString {
            append(head)
            repeat(maskLength) {
                append("*")
            }
            append(last)
        }
    }
}
