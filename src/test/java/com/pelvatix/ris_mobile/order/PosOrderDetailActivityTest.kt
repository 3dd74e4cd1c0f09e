/*
 * Follows the order search and refund screens as separate Robolectric activities, each built from
 * the intent the previous one started. They all talk to a RisServer whose routed replies share one
 * order JSON built by order(). search() sets the user, opens the search screen from the entry
 * screen and only then starts serving. The refund test picks a start date, searches, and goes
 * through the detail, refund goods and verify screens. It waits for verify to finish before it
 * checks the toast and the refund body. The second test gives the order two payments, then checks
 * the pay rows and the fold control.
 */
package com.pelvatix.ris_mobile.order

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.StartScreen
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.RisServer
import com.pelvatix.ris_mobile.SaleScreen
import com.pelvatix.ris_mobile.login.EntryActivity
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.search.OrderSearchActivity
import com.pelvatix.ris_mobile.search.RefundGoodActivity
import com.pelvatix.ris_mobile.search.RefundVerifyActivity
import com.pelvatix.ris_mobile.search.view.DateWindow
import com.pelvatix.ris_mobile.util.CalendarUtils
import org.json.JSONObject
import java.util.Calendar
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
import org.robolectric.shadows.ShadowToast

/**
 * 订单查询 → a finished sale's detail → 退款: the detail offers the refund of a finished cloud
 * order, and confirming it sends the refund to the server and tells 退款成功.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RisApplication::class)
class PosOrderDetailActivityTest {

    /**
     * The one path all calls share; the replies are keyed as path#number.
     */
    private val router = "/shopmall/api/outer/1.0/apiRouter"

    /**
     * Builds the inside of one order object, without braces, for both list and detail replies: two
     * cakes at 43 make 86 throughout. more goes first and must end with a comma.
     */
    private fun order(more: String = "") = """$more"subBillNo":"S001","subBillType":1,"subBillStatus":6,"orderType":1,"totalAmount":86,""" +
            """"actualRecvAmt":86,"actualPayAmt":86,"goodsTotalQty":2,"cashier":"收银员","member":"","memberName":"",""" +
            """"refundBillNo":"","relationOrderNo":"","groupRemark":"","subBillRemark":"","platformOrderSequence":"",""" +
            """"uploadTime":"","bookkeepingDate":"","cashRegisterNo":"","assistantID":"","assistantMobile":"",""" +
            """"assistantName":"","receiverMobile":"","receiverAddress":"","subBillExecuteDate":"",""" +
            """"subBillExecuteEndDate":"","refundExplain":"","refuseReason":"","productInfos":[{"id":11,"goodsID":1,""" +
            """"productName":"蛋糕","productCode":"P1","productNum":2,"unitPrice":43,"goodsPayPrice":43,""" +
            """"transactionAmount":86,"actualReceiptAmt":86,"discountMoney":0,"saleUnitName":"个","detailRemark":"",""" +
            """"productSpec":"","barcode":"","pluCode":"","relationPluCode":"","relationProductName":"",""" +
            """"relationProductCode":"","relationProductSpecID":"","relationProductDetailID":""}]"""

    /** EntryActivity → 订单查询: the search screen, its clients at the server. */
    private fun search(server: RisServer): OrderSearchActivity {
        // A user is set before the entry screen is built, so the screens see a logged-in cashier.
        App.service.basicData.user = UserModel(empName = "收银员", loginName = "cashier", accountID = "9")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
        val entry = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        // Tapping the entry starts the search screen, whose intent is taken from the entry's
        // started activities below.
        StartScreen.tap(entry, "订单查询")
        // Behind the search screen's licence check, its clients at this server.
        val search = Robolectric.buildActivity(OrderSearchActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        // Serving starts only once the search screen exists.
        server.serve()
        return search
    }

    @Test
    fun finishedOrderIsRefundedFromItsDetail() {
        val order = order()
        // Three replies: the order list, that order's detail, and the refund's bill number.
        val server = RisServer(mapOf(
            "$router#103412" to """{"code":"000","data":{"total":1,"records":[{$order}]}}""",
            "$router#103413" to """{"code":"000","data":{$order}}""",
            "$router#103431" to """{"code":"000","data":{"refundBillNo":"R001"}}"""
        ))
        val search = search(server)
        // The start date is picked on its wheels and the search asks from that day.
        search.findViewById<View>(R.id.start_date).performClick()
        // The date window opened by the click is the application's latest popup.
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as DateWindow
        // The first day of the current month, picked on the window.
        picker.setDate(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) })
        picker.dismiss()
        // This string is parsed with toLong below, so dateToString must give digits only.
        val firstDay = CalendarUtils.dateToString(picker.getDate())
        val input = search.findViewById<EditText>(R.id.et_search)
        input.setText("S001")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        SaleScreen.settle()
        StartScreen.show(search, "pos-order-search")
        // The list request must ask from the picked day.
        assertEquals(firstDay.toLong(), JSONObject(server.bodies["$router#103412"]!!).getJSONObject("data").getLong("subBillCreateTimeStart"))
        // Tapping the first result starts the detail screen.
        search.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0).performClick()

        val detail = Robolectric.buildActivity(PosOrderDetailActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        SaleScreen.settle()
        assertTrue(StartScreen.show(detail, "pos-order-detail").contains("退款"))
        StartScreen.tap(detail, "退款")
        SaleScreen.settle()
        // Each screen is built from the intent the previous one started.
        val goods = Robolectric.buildActivity(RefundGoodActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        SaleScreen.settle()
        goods.findViewById<View>(R.id.txt_confirm_refund).performClick()
        val verify = Robolectric.buildActivity(RefundVerifyActivity::class.java, shadowOf(goods).nextStartedActivity).setup().get()
        verify.findViewById<View>(R.id.txt_confirm_refund).performClick()
        // Waits for the refund request to complete and the verify screen to close itself.
        server.await { verify.isFinishing }
        server.stop()

        assertEquals("退款成功", ShadowToast.getTextOfLatestToast())
        val refund = JSONObject(server.bodies["$router#103431"]!!).getJSONObject("data")
        assertEquals("S001", refund.getString("relationOrderNo"))
        // The full 86 of the order: 2 × 43.
        assertEquals(86.0, refund.getDouble("refundAmount"), 0.0)
    }

    @Test
    fun orderPaidTwoWaysShowsItsPayRowsAndFoldsItsInformation() {
        // Two payments, 50 + 36 = 86, matching totalAmount. The trailing comma lets order() append
        // its own fields.
        val order = order(""""payInfo":[{"promotionName":"现金","paymentAmount":50,"isJoinReceived":1},""" +
            """{"promotionName":"微信","paymentAmount":36,"isJoinReceived":1}],""")
        val server = RisServer(mapOf("$router#103412" to """{"code":"000","data":{"total":1,"records":[{$order}]}}""",
            "$router#103413" to """{"code":"000","data":{$order}}"""))
        val search = search(server)
        search.findViewById<EditText>(R.id.et_search).run { setText("S001"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        SaleScreen.settle()
        search.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(PosOrderDetailActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        SaleScreen.settle()
        // Stopped once the detail has loaded; the rest only reads views.
        server.stop()
        // Scrolling makes the list bind and lay out its lower items, the pay rows and the fold
        // control.
        detail.findViewById<RecyclerView>(R.id.rv_list).scrollBy(0, 2000)
        SaleScreen.settle()
        StartScreen.show(detail, "pos-order-detail-pay")

        // Two pay rows, then the control that folds the information.
        val pays = detail.findViewById<ViewGroup>(R.id.llc_order_pay_amount)
        // Each row joins its label, its symbol and its amount, as in "现金 ¥50.00".
        assertEquals(listOf("现金 ¥50.00", "微信 ¥36.00"), (0..1).map { pays.getChildAt(it) }.map {
            "${it.findViewById<TextView>(R.id.actv_order_pay_label).text} ${it.findViewById<TextView>(R.id.actv_order_pay_symbol).text}" +
                it.findViewById<TextView>(R.id.actv_order_pay).text
        })
        val summary = detail.findViewById<View>(R.id.cl_order)
        val folded = detail.findViewById<View>(R.id.cl_expand_order_info)
        // Before the toggle, the summary and the pay rows show and the folded block is hidden.
        assertTrue(summary.isShown && pays.isShown && !folded.isShown)
        detail.findViewById<View>(R.id.actv_order_info_expand).performClick()
        // One click hides the summary and the pay rows and shows the folded information, with no
        // settling needed.
        assertTrue(!summary.isShown && !pays.isShown && folded.isShown)
    }
}
