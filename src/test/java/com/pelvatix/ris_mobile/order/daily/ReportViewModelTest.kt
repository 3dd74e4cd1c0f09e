package com.pelvatix.ris_mobile.order.daily

import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.RisServer
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyClientCashierReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailySalesReportResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * The daily report: the cashier report for the shop and the chosen days is asked for and its
 * totals come back for the screen and the printout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class ReportViewModelTest {

    @Test
    fun fetchesTheDaysCashierReport() {
        val server = RisServer(mapOf("/master/report/cashierDaily/getClientCashierDailyExclude" to
            """{"code":"000","data":{"basicInfo":{"shopName":"一号店"},"comprehensive":{"amountPaid":120.5,""" +
            """"orderDiscountAmount":9.5,"refundTotalAmount":10,"totalAmount":140,"totalNumber":"4","unitPrice":35,"wipeZeroAmt":0}}}"""))
        var report: DailySalesReportResp? = null
        val req = DailyClientCashierReq(1, 2, 0, btime = 20240102, etime = 20240102, billSourceList = listOf("0"), subBillTypeList = listOf("0"))
        ReportViewModel().fetchClientCashierReport(req, {}) { report = it }
        server.await { report != null }
        server.stop()

        assertEquals(BigDecimal("120.5"), report!!.comprehensive!!.amountPaid)
        assertEquals("4", report!!.comprehensive!!.totalNumber)
        val sent = server.bodies["/master/report/cashierDaily/getClientCashierDailyExclude"]!!
        assertTrue(sent, sent.contains("\"shopID\":2") && sent.contains("\"btime\":20240102"))
    }
}
