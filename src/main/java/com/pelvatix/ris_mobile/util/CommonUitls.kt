package com.pelvatix.ris_mobile.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Number texts of the refund lists: counts without trailing zeros, amounts with two places.
 */
object CommonUitls {

    /**
     * 3.0 gives "3" and 2.50 gives "2.5".
     */
    fun formatNumber(number: Double): String =
        BigDecimal(number.toString()).stripTrailingZeros().toPlainString()

    /**
     * A whole count: 2.0 gives "2"; a fraction is cut off.
     */
    fun formatCount(number: Double): String =
        BigDecimal(number.toString()).setScale(0, RoundingMode.DOWN).toPlainString()

    /**
     * Two places, half up: 7.005 gives "7.01".
     */
    fun formatAmount(amount: Double): String =
        BigDecimal(amount.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /**
     * Zero or below; compared with a small tolerance so that 3.0 - 2.9999999 counts as zero.
     */
    fun isNonPositive(number: Double): Boolean = number < 1e-6

    /**
     * An empty or unreadable text counts as 0.
     */
    fun parseNumber(text: String): Double = text.toDoubleOrNull() ?: 0.0
}
