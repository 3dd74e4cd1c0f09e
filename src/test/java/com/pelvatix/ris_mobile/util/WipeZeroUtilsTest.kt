/*
 * Calls WipeZeroUtils.calculate with an unpaid amount and a method code and checks the negative
 * amount it returns. For 12.34, code "0" gives -0.04, "1" gives -0.34, and the string "null" gives
 * zero.
 */
package com.pelvatix.ris_mobile.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/**
 * 抹零 rule of MoneyWipeZeroUseCase: the store's erasure method decides which small change of the
 * unpaid amount is dropped; the result is added to the unpaid total.
 */
class WipeZeroUtilsTest {

    @Test
    fun byJiaoDropsTheFen() {
        assertEquals(BigDecimal("-0.04"), WipeZeroUtils.calculate(BigDecimal("12.34"), "0"))
    }

    @Test
    fun byYuanDropsJiaoAndFen() {
        assertEquals(BigDecimal("-0.34"), WipeZeroUtils.calculate(BigDecimal("12.34"), "1"))
    }

    @Test
    fun unknownMethodDropsNothing() {
        assertEquals(BigDecimal.ZERO, WipeZeroUtils.calculate(BigDecimal("12.34"), "null"))
    }
}
