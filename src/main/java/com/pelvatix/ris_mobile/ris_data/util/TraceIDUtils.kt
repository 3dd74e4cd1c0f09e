/*
 * Builds trace IDs from a local-time stamp followed by random hex groups, and traceID is
 * recomputed on every read. timeSpan gives yyyyMMdd-HHmm-ss plus two centisecond digits. randomStr
 * fills the pattern -yxxx-xxxxxxxxxxxx with hex digits.
 */
package com.pelvatix.ris_mobile.ris_data.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TraceIDUtils {
    /**
     * 根据时间生成TraceID
     */
    val traceID: String get() {
        return "${timeSpan()}${randomStr()}"
    }

    fun randomStr(): String {
        var r = ""
        val format = "-yxxx-xxxxxxxxxxxx".toCharArray()
        val sb = StringBuilder()
        for (c in format) {
            // Each 'x' becomes any hex digit 0-f. 'y' is ORed with 0x8, so it is always 8-f.
            // Dashes are copied unchanged.
            r = when (c) {
                'x' -> {
                    (Math.random() * 16).toInt().toString(16)
                }
                'y' -> {
                    (Math.random() * 16).toInt()
                        .or(0x8)
                        .toString(16)
                }
                else -> {
                    sb.append(c)
                    continue
                }
            }
            sb.append(r)
        }
        return sb.toString()
    }

    fun timeSpan(): String {
        val date = Date()
        val millSecond = SimpleDateFormat("SSS", Locale.getDefault())
            .format(date)
            .toInt() / 10
        val ms = String.format("%02d", millSecond)
        return SimpleDateFormat("yyyyMMdd-HHmm-ss", Locale.getDefault())
            .format(date) + ms
    }
}
