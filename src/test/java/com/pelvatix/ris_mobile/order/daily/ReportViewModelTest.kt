/*
 * Two Robolectric tests check the daily cashier report against a RisServer that answers one report
 * path with a fixed JSON body. The first test calls the view model directly and waits until the
 * result callback has stored a report. The second test drives the launcher, the report activity,
 * the 查询 button and the 打印 button, then waits for output logged under the InnerPrinter tag. In
 * both tests server.stop is called only after the wait, so the request has been answered, and its
 * body recorded in server.bodies, before any assertion reads it.
 */
package com.pelvatix.ris_mobile.order.daily

import android.Manifest
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.pelvatix.StartScreen
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.RisServer
import com.pelvatix.ris_mobile.SaleScreen
import com.pelvatix.ris_mobile.login.EntryActivity
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyClientCashierReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailySalesReportResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import java.math.BigDecimal

/**
 * The daily report: the cashier report for the shop and the chosen days is asked for and its
 * totals come back for the screen and the printout; opened from the launcher's 销售日报, after 查询
 * its 打印 is shown under the report and its first tap reaches the device's built-in printer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportViewModelTest {

    /**
     * Both tests stub this endpoint, and the first test uses the same string as the key into
     * server.bodies to see what the client sent.
     */
    private val path = "/master/report/cashierDaily/getClientCashierDailyExclude"
    /**
     * A success reply with code "000". The comprehensive block holds the checked figures:
     * amountPaid 120.5 and totalNumber "4", which is sent as a JSON string and is expected back as
     * the string "4".
     */
    private val answer = """{"code":"000","data":{"basicInfo":{"shopName":"一号店"},"comprehensive":{"amountPaid":120.5,""" +
        """"orderDiscountAmount":9.5,"refundTotalAmount":10,"totalAmount":140,"totalNumber":"4","unitPrice":35,"wipeZeroAmt":0},""" +
        """"joinReceivedDetails":[],"discountDetails":[],"subBillTypeInfos":[],""" +
        """"memberInfo":{"totalNumber":1,"totalAmount":50,"payMethodList":[]}}}"""

    @Test
    fun fetchesTheDaysCashierReport() {
        val server = RisServer(mapOf(path to answer))
        var report: DailySalesReportResp? = null
        // The start and end dates are the same, 20240102, so the request covers one day. The
        // assertion below expects the second argument, 2, to appear as shopID in the sent body.
        val req = DailyClientCashierReq(1, 2, 0, btime = 20240102, etime = 20240102, billSourceList = listOf("0"), subBillTypeList = listOf("0"))
        // The middle lambda is left empty. The last lambda stores the report, and that is what
        // ends the wait below.
        ReportViewModel().fetchClientCashierReport(req, {}) { report = it }
        // await keeps polling the condition. Without it the assertions would run before the
        // asynchronous request had returned.
        server.await { report != null }
        server.stop()

        // assertEquals uses BigDecimal.equals, which also compares scale, so the parsed value must
        // come back as exactly 120.5 with one decimal place.
        assertEquals(BigDecimal("120.5"), report!!.comprehensive!!.amountPaid)
        assertEquals("4", report!!.comprehensive!!.totalNumber)
        val sent = server.bodies[path]!!
        // The sent body is passed as the message, so a failed check prints what was actually sent.
        assertTrue(sent, sent.contains("\"shopID\":2") && sent.contains("\"btime\":20240102"))
    }

    @Test
    fun theFirstPrintFromTheLaunchersDailyReportReachesThePrinter() {
        // Build.MODEL reports T2 for this test, and that is the device the print is expected to
        // reach the built-in printer on.
        ShadowBuild.setModel("T2")
        val server = RisServer(mapOf(path to answer))
        // The permissions are granted on the application before any activity starts, so checks
        // made during setup already see them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
        val entry = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        StartScreen.tap(entry, "销售日报")
        // The report activity is built from the intent the entry activity started, so it gets the
        // same extras as a real launch from the launcher.
        val report = Robolectric.buildActivity(DailyReportActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        SaleScreen.settle()
        server.serve()
        StartScreen.tap(report, "查询")
        // A non-empty shop name shows that the report reply has been bound to the screen, and only
        // after that does 打印 appear under the report.
        server.await { report.findViewById<TextView>(R.id.tv_shop_name).text.isNotEmpty() }
        SaleScreen.settle()
        StartScreen.show(report, "pos-daily-report")
        val print = report.findViewById<View>(R.id.txt_print_daily_report)
        // isShown alone would pass for a view of zero size or one placed off screen, so the test
        // also checks width, height and the global visible rect.
        assertTrue(print.isShown && print.width > 0 && print.height > 0 && print.getGlobalVisibleRect(Rect()))
        StartScreen.tap(report, "打印")
        // The wait ends on the first line logged under InnerPrinter, which proves that the first
        // tap reached the printer.
        server.await { ShadowLog.getLogsForTag("InnerPrinter").isNotEmpty() }
        server.stop()
        assertTrue(ShadowLog.getLogsForTag("InnerPrinter").isNotEmpty())
    }
}
