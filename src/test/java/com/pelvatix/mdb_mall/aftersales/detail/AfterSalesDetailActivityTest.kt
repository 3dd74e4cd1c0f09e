/*
 * Walks the after-sales flow against MallServer. ARouter opens the list, the list's first row
 * opens the detail, and the detail's positive button, after a confirm dialog, sends the review
 * request. The same bill JSON answers both the list and the detail operations, so the detail shows
 * the row that was tapped.
 */
package com.pelvatix.mdb_mall.aftersales.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.mdb_mall.MallServer
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.aftersales.AfterSalesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The after-sales list (/mall/after_sales) shows its bills, and a bill awaiting review is
 * verified from its detail.
 */
@RunWith(RobolectricTestRunner::class)
class AfterSalesDetailActivityTest {
    /**
     * One bill with freight and one product. Its refundBillNo and relationOrderNo must reappear in
     * the review request as refundBillNo and subBillNo.
     */
    private val bill = """{"refundBillNo":"TH01","relationOrderNo":"S009","refundBillStatus":1,"refundBillType":1,"freight":5.0,
        "totalAmount":12.0,"productInfos":[{"id":21,"relationProductDetailID":0,"productName":"酸奶","productNum":2.0}]}"""
    private val server = MallServer(
        mapOf(
            "103412" to """{"code":"000","data":{"records":[$bill]}}""",
            "103413" to """{"code":"000","data":$bill}""",
            "103445" to """{"code":"000","data":{}}"""
        )
    )

    @After
    fun tearDown() = server.stop()

    @Test
    fun listShowsTheBillAndItsDetailVerifiesTheRefund() {
        val app = RuntimeEnvironment.getApplication()
        // Navigating from the application only records the started intent under Robolectric; the
        // activity is built from that intent below.
        ARouter.getInstance().build("/mall/after_sales").navigation(app)
        val billsScreen = Robolectric.buildActivity(AfterSalesActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val bills = billsScreen.get()
        // Looked up on each call, so the wait sees the list as soon as the screen has one.
        val list = { bills.findViewById<RecyclerView>(R.id.recycler_view) }
        server.await { (list()?.childCount ?: 0) > 0 }
        assertTrue(texts(list()).contains("退货单号：TH01"))
        list().getChildAt(0).performClick()

        // visible() attaches the window so views are measured and laid out, which the size check
        // below relies on.
        val detail = Robolectric.buildActivity(AfterSalesDetailActivity::class.java, shadowOf(bills).nextStartedActivity).setup().visible().get()
        server.await { texts(detail.findViewById(R.id.recyclerView)).contains("酸奶") }
        // the bar offers only 驳回 and 审核, each with room to be tapped
        ShadowLooper.idleMainLooper()
        // Every button the bar can hold. Only those shown are kept, in this order, and they must
        // be exactly the two expected.
        val bar = listOf(R.id.txt_negative, R.id.txt_positive, R.id.txt_order_take, R.id.txt_finish_order, R.id.txt_print_bill, R.id.tv_more)
        assertEquals(listOf("驳回", "审核"), bar.map { detail.findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() })
        val positive = detail.findViewById<TextView>(R.id.txt_positive)
        // A positive size proves the button was laid out and not just set visible.
        assertTrue(positive.width > 0 && positive.height > 0)
        positive.performClick()
        // The approval goes through a confirm dialog before any request is sent.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_confirm).performClick()
        server.await { ShadowToast.getTextOfLatestToast() == "审核成功" }
        // single() fails if the review was sent no times or more than once.
        val body = server.bodiesOf("103445").single()
        assertTrue(body, body.contains("\"refundBillNo\":\"TH01\"") && body.contains("\"subBillNo\":\"S009\""))
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast())
        // The list screen is destroyed here because tearDown does not track it.
        billsScreen.destroy()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
