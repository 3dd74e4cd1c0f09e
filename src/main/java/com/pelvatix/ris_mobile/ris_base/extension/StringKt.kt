/*
 * Helpers for dates, numbers and strings: parsing and formatting timestamps, zero padding, and
 * checks on email, mobile and landline text. Parsing and formatting use a fixed GMT+8 zone and
 * Locale.CHINA, while currentSecondsOfDay reads the device's default zone.
 */
package com.pelvatix.ris_mobile.ris_base.extension

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

fun currentSecondsOfDay(): Int {
    val calendar = Calendar.getInstance()
    // Seconds since local midnight, so 01:02:03 gives 3600 + 120 + 3 = 3723.
    return calendar[HOUR_OF_DAY] * 60 * 60 + calendar[MINUTE] * 60 + calendar[SECOND]
}

fun String.parseTimestamp(pattern: String): Long {
    return try {
        val format = SimpleDateFormat(pattern, Locale.CHINA)
        format.timeZone = TimeZone.getTimeZone("GMT+8")
        format.parse(this).time
    } catch (e: ParseException) {
        // Text that cannot be parsed yields 0L instead of throwing.
        0L
    }
}

fun formatZeroPadded(value: Int, width: Int): String {
    // Builds a format such as %03d, so value 7 with width 3 gives "007"; wider values are not cut.
    return String.format("%0${width}d", value)
}

fun formatTimestamp(timestamp: Long, pattern: String = "yyyyMMddHHmmss"): String {
    return try {
        val format = SimpleDateFormat(pattern, Locale.CHINA)
        format.timeZone = TimeZone.getTimeZone("GMT+8")
        format.format(timestamp)
    } catch (e: ParseException) {
        ""
    }
}

/**
 * Same as formatTimestamp(timestamp, pattern), for call sites written time.formatTimestamp().
 */
@JvmName("formatTimestampOf")
fun Long.formatTimestamp(pattern: String = "yyyyMMddHHmmss"): String = formatTimestamp(this, pattern)

fun String.padLeft(length: Int): String {
    val delta = length - this.length
    // A string already at or over the length comes back unchanged; otherwise "42".padLeft(5) gives
    // "00042".
    if (delta <= 0) {
        return this
    }
    val stringBuilder = StringBuilder()
    for (i in 0 until delta) {
        stringBuilder.append("0")
    }
    return stringBuilder.append(this).toString()
}

fun String.convertDatePattern(
    oldPattern: String = "yyyyMMddHHmmss",
    newPattern: String = "yyyy-MM-dd HH:mm:ss"
): String {
    return try {
        val format = SimpleDateFormat(oldPattern, Locale.CHINA)
        format.timeZone = TimeZone.getTimeZone("GMT+8")
        val timestamp = format.parse(this).time
        // Parsing and formatting share one zone, so the clock fields carry over and only their
        // layout changes; bad input gives an empty string.
        format.applyPattern(newPattern)
        format.format(timestamp)
    } catch (e: ParseException) {
        ""
    }
}

fun String.isValidEmail(): Boolean {
    return Pattern.compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$")
        .matcher(this).matches()
}

fun String.isMobileNumber(): Boolean {
    // True only for exactly 11 characters where the first is "1"; the other characters are not
    // inspected.
    return length > 0 && startsWith("1") && length == 11
}

fun String.isLandlineNumber(): Boolean {
    return Pattern.compile("^0(10|2[0-5789]-|\\d{3})-?\\d{7,8}$").matcher(this).matches()
}
