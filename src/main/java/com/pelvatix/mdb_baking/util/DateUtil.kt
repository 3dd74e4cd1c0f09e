/*
 * Converts between Date values and strings with SimpleDateFormat patterns. toShow chains parse and
 * format to turn a compact yyyyMMdd string into dotted yyyy.MM.dd form, and the extension
 * functions forward to the top-level versions.
 */
package com.pelvatix.mdb_baking.util

import android.annotation.SuppressLint

import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
fun format(date: Date?, format: String): String {
    return date?.let { SimpleDateFormat(format).format(it) } ?: ""
}

@SuppressLint("SimpleDateFormat")
fun parse(str: String, format: String): Date? {
    // A length mismatch returns null before parsing, and format then turns that null into an empty
    // string. Text of equal length still reaches parse, which throws on characters it can't read.
    return if (format.length != str.length) {
        null
    } else {
        SimpleDateFormat(format).parse(str)
    }
}

@SuppressLint("SimpleDateFormat")
fun toShow(str: String): String {
    return format(parse(str, "yyyyMMdd"),"yyyy.MM.dd")
}

/**
 * The JVM name is needed because this extension would otherwise compile to the same static
 * signature as toShow(String).
 */
@JvmName("showDate")
fun String.toShow() = toShow(this)

@JvmName("formatDate")
fun Date?.format(pattern: String) = format(this, pattern)

@JvmName("parseDate")
fun String.parse(pattern: String) = parse(this, pattern)
