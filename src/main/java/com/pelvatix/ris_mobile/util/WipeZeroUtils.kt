/*
 * calculate truncates the unpaid amount and returns the kept part minus the original, at two
 * places. getWipeZeroTypeName labels a method code and gives empty text for an unknown one.
 */
package com.pelvatix.ris_mobile.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 抹零: the store's erasure method (org parameter) decides which small change of the unpaid amount
 * is dropped — "0" 按角抹零 drops the fen (12.34 pays 12.30), "1" 按元抹零 drops jiao and fen
 * (12.34 pays 12.00). The amount returned is what is added to the unpaid total, so it is zero or
 * negative.
 */
object WipeZeroUtils {

    const val TYPE_JIAO = "0"

    const val TYPE_YUAN = "1"

    fun calculate(unpaidAmount: BigDecimal, erasureMethod: String): BigDecimal {
        val scale = when (erasureMethod) {
            TYPE_JIAO -> 1
            TYPE_YUAN -> 0
            else -> return BigDecimal.ZERO
        }
        // DOWN rounds toward zero. For 12.34, scale 1 keeps 12.3 and the result is -0.04, while
        // scale 0 keeps 12 and gives -0.34. An unknown method has already returned zero.
        val kept = unpaidAmount.setScale(scale, RoundingMode.DOWN)
        return kept.subtract(unpaidAmount).setScale(2, RoundingMode.HALF_UP)
    }

    fun getWipeZeroTypeName(type: String): String = when (type) {
        TYPE_JIAO -> "按角抹零"
        TYPE_YUAN -> "按元抹零"
        else -> ""
    }
}
