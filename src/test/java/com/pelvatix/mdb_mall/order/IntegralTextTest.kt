/*
 * Checks how points are added to a price text. They follow a nonzero amount as "+points", replace
 * a zero amount, and are left out when the points are zero. Both the extension form and the plain
 * function form are used on the same TextView.
 */
package com.pelvatix.mdb_mall.order

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IntegralTextTest {

    private val text = TextView(RuntimeEnvironment.getApplication())

    @Test
    fun pointsPaidBesideMoneyFollowTheAmount() {
        text.text = "¥12.00"
        text.appendIntegralText(12.0, 30, "积分")
        assertEquals("¥12.00+30积分", text.text.toString())
    }

    @Test
    fun pointsAloneReplaceAZeroAmount() {
        text.text = "¥0.00"
        appendIntegralText(text, 0.0, 30, "积分")
        // With an amount of 0.0 the old text is dropped, leaving only the points and their label.
        assertEquals("30积分", text.text.toString())
    }

    @Test
    fun noPointsLeaveTheAmount() {
        text.text = "¥12.00"
        appendIntegralText(text, 12.0, 0, "积分")
        // Zero points leave the text exactly as it was.
        assertEquals("¥12.00", text.text.toString())
    }
}
