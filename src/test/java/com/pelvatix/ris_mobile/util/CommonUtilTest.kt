/*
 * Calls applyBusinessParams on a BusinessParaResp of two rows and reads the results from Config.
 */
package com.pelvatix.ris_mobile.util

import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.BusinessParaResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.Row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The store's business parameters each set their own setting.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = RisApplication::class)
class CommonUtilTest {

    @Test
    fun paperReceiptFollowsItsOwnParameter() {
        // Two keys side by side: displayClassification 0 lands in Config.displayClassification and
        // printPaperReceipt 1 turns isPrintPaperReceipt on, so neither row's value reaches the
        // other's setting.
        BusinessParaResp(
            listOf(
                Row(paramKey = "displayClassification", paramValue = "0"),
                Row(paramKey = "printPaperReceipt", paramValue = "1")
            )
        ).applyBusinessParams()

        assertEquals(0, Config.displayClassification)
        assertTrue(Config.isPrintPaperReceipt)
    }
}
