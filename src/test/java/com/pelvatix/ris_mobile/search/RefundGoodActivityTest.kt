/*
 * Runs the refund flow against RisServer. RisServer answers requests with fixed JSON keyed by
 * router path plus a number after #, and records each request body. Each test makes the order
 * query through QueryViewModel and uses server.await to wait for a condition. It builds
 * RefundGoodActivity from the intent started by a bare host activity, and RefundVerifyActivity
 * from the intent the goods screen starts. SaleScreen.settle lets pending work run between steps.
 * Settings.partialRefund is a shared setting, and the tests that set it to 1 put it back to 0. The
 * refund sent is read back from the recorded request body.
 */
package com.pelvatix.ris_mobile.search

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.StartScreen
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.RisServer
import com.pelvatix.ris_mobile.SaleScreen
import com.pelvatix.ris_mobile.order.QueryViewModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryParams
import com.pelvatix.ris_mobile.util.Config as Settings
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.GraphicsMode

/**
 * Searching and refunding an order: the order query (the one OrderSearchActivity makes) finds the
 * sale on the server, its refund screen loads the order's goods, and confirming sends the refund of
 * the whole order to the server. The search screen itself is not started: its login points the
 * clients at the fixed hosts (App.initShopInfo).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RisApplication::class)
class RefundGoodActivityTest {

    @Test
    fun foundOrderIsRefundedOnTheServer() {
        // Path of the API router. Each answer below is keyed by this path plus a number after #.
        val router = "/shopmall/api/outer/1.0/apiRouter"
        // Fields of one order, shared by the list answer and the single-order answer. Its two
        // lines are 2 x 43 = 86 and 1 x 12 = 12, adding up to the 98 total with no discount.
        val order = """"subBillNo":"S001","subBillType":1,"orderType":1,"totalAmount":98,"actualRecvAmt":98,""" +
            """"actualPayAmt":98,"goodsTotalQty":3,"cashier":"收银员","member":"","memberName":"","refundBillNo":"",""" +
            """"relationOrderNo":"","groupRemark":"","subBillRemark":"","platformOrderSequence":"","uploadTime":"",""" +
            """"bookkeepingDate":"","cashRegisterNo":"","assistantID":"","assistantMobile":"","assistantName":"",""" +
            """"receiverMobile":"","receiverAddress":"","subBillExecuteDate":"","subBillExecuteEndDate":"",""" +
            """"refundExplain":"","refuseReason":"","productInfos":[{"id":11,"goodsID":1,"productName":"蛋糕",""" +
            """"productCode":"P1","productNum":2,"unitPrice":43,"goodsPayPrice":43,"transactionAmount":86,"actualReceiptAmt":86,""" +
            """"discountMoney":0,""" +
            """"saleUnitName":"个","detailRemark":"","productSpec":"","barcode":"","pluCode":"","relationPluCode":"",""" +
            """"relationProductName":"","relationProductCode":"","relationProductSpecID":"","relationProductDetailID":""},""" +
            """{"id":12,"goodsID":2,"productName":"珍珠奶茶","productCode":"P2","productNum":1,"unitPrice":12,"goodsPayPrice":12,""" +
            """"transactionAmount":12,"actualReceiptAmt":12,"discountMoney":0,"saleUnitName":"杯","detailRemark":"",""" +
            """"productSpec":"","barcode":"","pluCode":"","relationPluCode":"","relationProductName":"","relationProductCode":"",""" +
            """"relationProductSpecID":"","relationProductDetailID":""}]"""
        // Three answers: a list holding the one order, the same order as a single record, and the
        // refund result with its refund bill number.
        val server = RisServer(mapOf(
            "$router#103412" to """{"code":"000","data":{"total":1,"records":[{$order}]}}""",
            "$router#103413" to """{"code":"000","data":{$order}}""",
            "$router#103431" to """{"code":"000","data":{"refundBillNo":"R001"}}"""
        ))
        // Sets the current user on the shared App.service before any request. The employee name
        // matches the order's cashier.
        App.service.basicData.user = UserModel(empName = "收银员", loginName = "cashier", accountID = "9")

        var found: OrderModel? = null
        // The success callback keeps the single order of the list. The failure callback is empty,
        // so a failed query leaves found null and the await below waits in vain.
        QueryViewModel().getOrderQueryList(OrderQueryParams(1, 2, 1, 20, searchKey = "S001"), { found = it.orderList.single() }, {})
        server.await { found != null }
        // The order from the list answer must be refundable before its refund screen is opened.
        assertTrue(found!!.canRefund())

        Settings.partialRefund = 1 // lines are chosen one by one, each with − count +
        // A plain AppCompatActivity acts as the caller, so RefundGoodActivity.start is used as in
        // the app and its intent can be picked up from the shadow.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RefundGoodActivity.start(host, found!!.orderNO)
        // The goods screen is built from the exact intent that start produced, so it receives the
        // order number the same way it does in the app.
        val goods = Robolectric.buildActivity(RefundGoodActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Loading is asynchronous; this waits until the adapter holds the goods from the
        // single-order answer.
        server.await { goods.refundGoodAdapter.data.isNotEmpty() }
        SaleScreen.settle()
        // The view at adapter position 2 is kept and clicked twice: once to leave the line out and
        // once to choose it again.
        val second = goods.findViewById<RecyclerView>(R.id.recyclerview).findViewHolderForAdapterPosition(2)!!.itemView
        second.performClick() // 珍珠奶茶 left out, 蛋糕 still chosen
        SaleScreen.settle()
        StartScreen.show(goods, "pos-refund-goods")
        second.performClick() // chosen again: the whole order is refunded
        SaleScreen.settle()
        // Puts the shared setting back before the remaining steps, so it is 0 again even if one of
        // them fails.
        Settings.partialRefund = 0
        goods.findViewById<View>(R.id.txt_confirm_refund).performClick()
        // Confirming on the goods screen starts RefundVerifyActivity, which is built here from
        // that started intent.
        val verify = Robolectric.buildActivity(RefundVerifyActivity::class.java, shadowOf(goods).nextStartedActivity).setup().get()
        verify.findViewById<View>(R.id.txt_confirm_refund).performClick()
        // Waits until the verify screen finishes after its confirm sends the refund request.
        server.await { verify.isFinishing }
        server.stop()

        assertTrue(verify.isFinishing)
        // The body recorded for the refund request; its data object holds the refund that was
        // sent.
        val refund = JSONObject(server.bodies["$router#103431"]!!).getJSONObject("data")
        assertEquals("S001", refund.getString("relationOrderNo"))
        // 98.0 is the whole order total, and refundNum 2.0 is all of the first line's quantity, so
        // with both lines chosen the refund covers everything.
        assertEquals(98.0, refund.getDouble("refundAmount"), 0.0)
        assertEquals(1, refund.getInt("isWholeRefund"))
        assertEquals(2.0, refund.getJSONArray("detailInits").getJSONObject(0).getDouble("refundNum"), 0.0)
    }

    @Test
    fun confirmingBeforeTheOrderHasLoadedFindsNothingToRefund() {
        // With no answers, every request fails, including the load of the order's goods.
        val server = RisServer(emptyMap()) // the order's goods are not found
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RefundGoodActivity.start(host, "S001")
        val goods = Robolectric.buildActivity(RefundGoodActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Waits for the toast the goods screen shows when its load fails.
        server.await { ShadowToast.getTextOfLatestToast() == "数据拉取失败" }
        server.stop()

        // Confirms while the goods list is still empty.
        goods.findViewById<View>(R.id.txt_confirm_refund).performClick()
        SaleScreen.settle()

        assertEquals("请选择可以退的商品", ShadowToast.getTextOfLatestToast())
        // No verify screen is started, so nothing is sent.
        assertNull(shadowOf(goods).nextStartedActivity)
    }

    @Test
    fun restOfAPartlyRefundedLineIsRefundedWhole() {
        // 1.25 kg were sold for 12.00 and 0.25 kg of them refunded for 2.40 before: what is left,
        // 1 kg, is the whole of the order still to refund, and refunds the 9.60 still paid.
        val router = "/shopmall/api/outer/1.0/apiRouter"
        // unitPrice 9.99 x the 1 kg left would give 9.99, not 9.6. The expected amount therefore
        // shows the refund comes from the amount still paid (12 - 2.4), not from price times
        // quantity.
        val order = """"subBillNo":"S002","subBillType":1,"orderType":1,"totalAmount":12,"actualRecvAmt":12,""" +
            """"actualPayAmt":12,"goodsTotalQty":1.25,"cashier":"收银员","member":"","memberName":"","refundBillNo":"",""" +
            """"relationOrderNo":"","groupRemark":"","subBillRemark":"","platformOrderSequence":"","uploadTime":"",""" +
            """"bookkeepingDate":"","cashRegisterNo":"","assistantID":"","assistantMobile":"","assistantName":"",""" +
            """"receiverMobile":"","receiverAddress":"","subBillExecuteDate":"","subBillExecuteEndDate":"",""" +
            """"refundExplain":"","refuseReason":"","productInfos":[{"id":21,"goodsID":3,"productName":"车厘子",""" +
            """"productCode":"P3","productNum":1.25,"unitPrice":9.99,"goodsPayPrice":9.99,"transactionAmount":12,""" +
            """"actualReceiptAmt":12,"discountMoney":0,"refundedNum":0.25,"refundedAmount":2.4,"isWeigh":1,""" +
            """"saleUnitName":"千克","detailRemark":"","productSpec":"","barcode":"","pluCode":"","relationPluCode":"",""" +
            """"relationProductName":"","relationProductCode":"","relationProductSpecID":"","relationProductDetailID":""}]"""
        val server = RisServer(mapOf(
            "$router#103412" to """{"code":"000","data":{"total":1,"records":[{$order}]}}""",
            "$router#103413" to """{"code":"000","data":{$order}}""",
            "$router#103431" to """{"code":"000","data":{"refundBillNo":"R002"}}"""
        ))
        App.service.basicData.user = UserModel(empName = "收银员", loginName = "cashier", accountID = "9")

        var found: OrderModel? = null
        QueryViewModel().getOrderQueryList(OrderQueryParams(1, 2, 1, 20, searchKey = "S002"), { found = it.orderList.single() }, {})
        server.await { found != null }

        Settings.partialRefund = 1 // the refund is built from the chosen lines
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RefundGoodActivity.start(host, found!!.orderNO)
        val goods = Robolectric.buildActivity(RefundGoodActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        server.await { goods.refundGoodAdapter.data.isNotEmpty() }
        SaleScreen.settle()
        // No line is clicked; the lines go to confirmation exactly as they were loaded.
        goods.findViewById<View>(R.id.txt_confirm_refund).performClick()
        val verify = Robolectric.buildActivity(RefundVerifyActivity::class.java, shadowOf(goods).nextStartedActivity).setup().get()
        verify.findViewById<View>(R.id.txt_confirm_refund).performClick()
        server.await { verify.isFinishing }
        server.stop()
        Settings.partialRefund = 0

        val refund = JSONObject(server.bodies["$router#103431"]!!).getJSONObject("data")
        // What is left of the line is all of the order still to refund, so it counts as a whole
        // refund even though part was refunded before.
        assertEquals(1, refund.getInt("isWholeRefund"))
        assertEquals(9.6, refund.getJSONArray("detailInits").getJSONObject(0).getDouble("refundAmount"), 0.0)
    }
}
