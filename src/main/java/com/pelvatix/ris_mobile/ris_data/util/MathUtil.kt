/*
 * Builds random numeric IDs from the digits 1-9 (never 0) using java.util.Random, in some cases
 * prefixed by the current epoch millis.
 */
package com.pelvatix.ris_mobile.ris_data.util

import java.util.Random

object MathUtil {

    /**
     *  生成指定位数的随机数字
     */
    fun getRandomNum(length: Int): Long {
        val random = Random()
        var result: Long = 0
        // A length of 0 or less returns 0, and up to 18 digits fit in a Long.
        for (i in 1..length) {
            // 产生1-9的随机数
            result = result * 10 + (random.nextInt(9) + 1)
        }
        return result
    }

    fun getRandomPayID(): Long {
        // Multiplying millis by 10000 leaves four places for the suffix, e.g. t*10000 + 5372.
        return System.currentTimeMillis() * 10000 + getRandomNum(4)
    }

    fun getRandomSequenceID(): String {
        return "${System.currentTimeMillis()}${getRandomNum(4)}"
    }

    fun getRandomString(length: Int): String {
        val random = Random()
        val sb = StringBuffer()
        for (i in 1..32) {
            sb.append("" + (random.nextInt(9) + 1))
        }
        return sb.toString()
    }
}
