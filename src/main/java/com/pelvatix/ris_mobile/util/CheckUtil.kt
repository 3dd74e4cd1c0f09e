/*
 * isNumeric and isBarcodeOrSourceCode build on the digits-only check. The trace code check adds a
 * length test and an embedded time test.
 */
package com.pelvatix.ris_mobile.util

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Checks of scanned or typed codes and numbers. A goods barcode is digits only; a trace source
 * code (溯源码) is 39 digits whose places 23..33 hold its start time as yyMMddHHmm.
 */

private const val TRACE_CODE_LENGTH = 39

fun String.isValidBarcode(): Boolean = isNotEmpty() && all { it in '0'..'9' }

fun String.isNumeric(): Boolean = isValidBarcode()

fun String.isValidTraceCode(): Boolean {
    if (length != TRACE_CODE_LENGTH || !isValidBarcode()) {
        return false
    }
    return try {
        // Parsing is strict, so a month 13 or a minute 61 in those ten digits fails, and any
        // exception gives false.
        SimpleDateFormat("yyMMddHHmm", Locale.getDefault()).apply { isLenient = false }.parse(substring(23, 33)) != null
    } catch (e: Exception) {
        false
    }
}

fun isBarcodeOrSourceCode(code: String): Boolean = code.isValidBarcode() || code.isValidTraceCode()

/**
 * A number that is not negative, whole or with a fraction, e.g. "1.25" (a weight).
 */
fun isValidNumber(text: String): Boolean {
    // A text that is no number gives null and false, while zero passes.
    val number = text.toBigDecimalOrNull() ?: return false
    return number >= BigDecimal.ZERO
}
