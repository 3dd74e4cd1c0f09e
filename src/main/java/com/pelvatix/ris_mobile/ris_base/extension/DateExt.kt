/*
 * Two parsing names share parseTimestamp, and one formatter turns a millisecond timestamp back
 * into text, fixed to GMT+8 whatever the device's zone.
 */
package com.pelvatix.ris_mobile.ris_base.extension

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The time this text names in the pattern, read as GMT+8 like the other date helpers; 0 when it
 * does not parse.
 */
fun String.dateLong(pattern: String): Long = parseTimestamp(pattern)

fun String.formatStrToTime(pattern: String): Long = parseTimestamp(pattern)

/**
 * The timestamp written in the pattern, in GMT+8.
 */
fun Long.toDateString(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    // A new formatter is made per call, so no SimpleDateFormat instance is shared between threads.
    val format = SimpleDateFormat(pattern, Locale.CHINA)
    format.timeZone = TimeZone.getTimeZone("GMT+8")
    return format.format(this)
}
