/*
 * Opens the refund screen with one selected product, passed in as the orderResp extra. Checks the
 * amount shown, that confirming without a reason sends nothing, and that a reason picked from the
 * dialog's list lets the refund through with its amount and freight in the request.
 */
package com.pelvatix.mdb_mall.aftersales.refund

import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import com.pelvatix.mdb_mall.MallServer
import com.pelvatix.mdb_mall.R
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.base.model.mall.PayInfoItem
import com.pelvatix.supplychain.base.model.mall.ProductResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The refund of the chosen products: the amount is the products' returnable value plus the
 * freight unless it is kept, a reason must be chosen, and the refund is sent to the mall.
 */
@RunWith(RobolectricTestRunner::class)
class AfterSalesVerifyActivityTest {
    private val server = MallServer(mapOf("103515" to """{"code":"000","data":{}}"""))

    @After
    fun tearDown() = server.stop()

    /**
     * Worked: 2 to refund × returnable price 3.5 = 7.00, plus freight 5 = 12.00. Using unitPrice
     * 4.0 would give 13.00, so the amount follows the returnable price.
     */
    private fun order() = OrderResp(
        subBillNo = "S009",
        freight = 5.0,
        productInfos = listOf(ProductResp().apply {
            id = 11L; productName = "牛奶"; isSelected = true; refundNumEdit = 2.0; returnablePrice = 3.5; unitPrice = 4.0
        }),
        payInfo = listOf(PayInfoItem().apply { id = 21L; isJoinReceived = 1; paySubjectGroupCode = "1001"; paymentAmount = 12.0 })
    )

    @Test
    fun refundNeedsAReasonAndSendsTheAmount() {
        val controller = Robolectric.buildActivity(AfterSalesVerifyActivity::class.java,
            android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), AfterSalesVerifyActivity::class.java)
                .putExtra("orderResp", order())).setup()
        val activity = controller.get()
        val amount = activity.findViewById<TextView>(R.id.tv_refund_amount)
        assertEquals("12.00", amount.text.toString())

        // Keeping the freight leaves the products' value alone.
        activity.findViewById<RadioButton>(R.id.rb_no_refund_freight).isChecked = true
        assertEquals("7.00", amount.text.toString())

        // Without a reason the confirm stops at a toast, and the server's request list stays
        // empty.
        activity.findViewById<TextView>(R.id.txt_refund_confirm).performClick()
        assertEquals("请选择退货原因", ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests.isEmpty())

        activity.findViewById<android.view.View>(R.id.rl_refund_reason).performClick()
        val reasons = findList(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // Picks the first row of the reason list, which is sent as refundReason 1.
        reasons.performItemClick(reasons, 0, 0)
        assertEquals("商品质量问题", activity.findViewById<TextView>(R.id.tv_refund_reason).text.toString())

        activity.findViewById<TextView>(R.id.txt_refund_confirm).performClick()
        // The screen finishes once the refund reply is handled, so finishing marks the request as
        // done.
        server.await { activity.isFinishing }
        val body = server.bodiesOf("103515").single()
        // Keeping the freight means freight 0.0 in the request and the products' value alone as
        // the amount, 7.0.
        assertTrue(body, body.contains("\"refundReason\":1") && body.contains("\"refundAmount\":7.0") && body.contains("\"freight\":0.0"))
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Depth-first search for the first ListView in the dialog's view tree; returns null when there
     * is none.
     */
    private fun findList(view: android.view.View): ListView? {
        if (view is ListView) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }
}
