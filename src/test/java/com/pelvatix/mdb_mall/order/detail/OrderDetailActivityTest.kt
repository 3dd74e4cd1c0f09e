/*
 * Reaches an order's detail the way a user does: through the ARouter /mall/order list and its
 * first row. MallServer answers the list, the detail and a parameter query from one order JSON,
 * plus any answers a test adds. Every screen built goes into screens and is destroyed in reverse
 * at teardown, before the server stops. NATIVE graphics mode makes Robolectric draw with real
 * graphics, so the screenshot StartScreen saves has content.
 */
package com.pelvatix.mdb_mall.order.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.StartScreen
import com.pelvatix.mdb_mall.MallServer
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.order.OrderActivity
import com.pelvatix.supplychain.mendianbao.app.mall.map.TakeOrderMapActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * From the mall order list (/mall/order) a row opens the order's detail with its goods listed,
 * and 核销 there writes the order off; a delivery order's map icon opens where its courier is, and its
 * receiver's name, phone and address stand one under another beside the call icon.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {
    /**
     * An order with two goods, only one of which fits on screen at first; its subBillNo and userID
     * 77 must come back in the write-off request.
     */
    private val order = """{"subBillNo":"S003","subBillStatus":3,"subBillType":2,"deliverType":2,"userID":77,"totalAmount":20.0,
        "productInfos":[{"id":10,"relationProductDetailID":0,"productName":"牛奶","productNum":2.0},
                        {"id":11,"relationProductDetailID":0,"productName":"面包","productNum":1.0}]}"""
    /**
     * Set by openDetail, so each test must call it before tearDown reads the field; otherwise the
     * lateinit access throws.
     */
    private lateinit var server: MallServer
    /**
     * Destroyed newest first in tearDown, so each screen goes before the one that opened it.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        screens.asReversed().forEach { it.destroy() }
        server.stop()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }.get()

    /** Opens /mall/order against a server holding the one order, and its row's detail. */
    private fun openDetail(order: String, vararg answers: Pair<String, String>): OrderDetailActivity {
        // Answers a test passes come last; with map plus, a pair for an operation already present
        // replaces the default answer.
        server = MallServer(
            mapOf(
                "103412" to """{"code":"000","data":{"records":[$order]}}""",
                "103413" to """{"code":"000","data":$order}""",
                "104043" to """{"code":"000","data":{"paramValue":0}}"""
            ) + answers
        )
        val app = RuntimeEnvironment.getApplication()
        // The application records the started intent, and the list screen is built from it.
        ARouter.getInstance().build("/mall/order").navigation(app)
        val orders = open(OrderActivity::class.java, shadowOf(app).nextStartedActivity)
        val list = { orders.findViewById<RecyclerView>(R.id.recycler_view) }
        server.await { (list()?.childCount ?: 0) > 0 }
        list().getChildAt(0).performClick()
        // The row click starts the detail from the list screen, so the intent is read from that
        // screen's shadow.
        return open(OrderDetailActivity::class.java, shadowOf(orders).nextStartedActivity)
    }

    @Test
    fun rowOpensTheDetailWithItsGoodsAndWriteOffSendsIt() {
        val detail = openDetail(order, "103420" to """{"code":"000","data":{}}""")
        val goods = detail.findViewById<RecyclerView>(R.id.recyclerView)
        server.await { texts(goods).contains("牛奶") }
        // A RecyclerView binds only rows in view, so the last goods row is scrolled in before its
        // text can be found.
        goods.scrollToPosition(goods.adapter!!.itemCount - 1)
        server.await { texts(goods).contains("面包") }
        assertTrue(texts(goods).toString(), texts(goods).contains("面包"))

        val positive = detail.findViewById<TextView>(R.id.txt_positive)
        // The action button's label arrives with the detail reply, so the test waits for it before
        // tapping.
        server.await { positive.text.toString() == "核销" }
        assertEquals("核销", positive.text.toString())
        positive.performClick()
        server.await { ShadowToast.getTextOfLatestToast() == "核销成功" }
        val body = server.bodiesOf("103420").single()
        // The write-off must name the order and its user, both taken from the detail JSON.
        assertTrue(body, body.contains("\"subBillNo\":\"S003\"") && body.contains("\"userID\":77"))
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun courierMapIconOpensTheMapWithTheCourier() {
        val delivery = """{"subBillNo":"S004","subBillStatus":3,"subBillType":1,"deliverType":5,"deliverStatus":3,
            "shiperName":"张师傅","deliverPhone":"13800000000","actionTime":"2024-05-03 14:05:00","productInfos":[]}"""
        // The courier answer carries the same order number along with the courier's name, phone
        // and coordinates for the map screen.
        val detail = openDetail(delivery, "103497" to """{"code":"000","data":{"sassOrderNo":"S004","platformName":"达达",
            "transporterName":"张师傅","transporterPhone":"13800000000","longitude":116.35,"latitude":39.94}}""")
        server.await { detail.findViewById<TextView>(R.id.tv_delivery_name)?.text?.toString() == "张师傅" }
        // ARouter starts screens from the application it was first given, in this JVM another test's.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // The map icon starts the map through ARouter, which now records the intent on this test's
        // application.
        detail.findViewById<View>(R.id.aciv_delivery_address).performClick()

        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TakeOrderMapActivity::class.java.name, link.component!!.className)
        assertEquals("S004", link.getStringExtra("subBillNo"))
        // The map screen fetches the courier again, sending the order number as orderKey.
        val map = open(TakeOrderMapActivity::class.java, link)
        val courier = map.findViewById<TextView>(R.id.tv_transporter_name)
        server.await { courier.text.toString() == "张师傅" }
        assertEquals("张师傅", courier.text.toString())
        assertTrue(server.bodiesOf("103497").single().contains("\"orderKey\":\"S004\""))
    }

    @Test
    fun receiverLinesStandOneUnderAnother() {
        val delivery = """{"subBillNo":"S005","subBillStatus":3,"subBillType":1,"deliverType":5,"receiverName":"李四",
            "receiverMobile":"13900000000","receiverAddress":"北京路1号","productInfos":[]}"""
        val detail = openDetail(delivery)
        val (name, phone, address, call) = listOf(R.id.tv_user_name, R.id.tv_user_phone, R.id.tv_user_address,
            R.id.aciv_user_call).map { detail.findViewById<View>(it) }
        server.await { (name as TextView).text.toString() == "李四" }
        // The receiver lines are measured only after the list is at its last row and the name has
        // a height.
        detail.findViewById<RecyclerView>(R.id.recyclerView).apply { scrollToPosition(adapter!!.itemCount - 1) }
        server.await { name.isShown && name.height > 0 }
        // Prints the screen's texts and saves it as mall-order-receiver.png so the layout can be
        // looked at.
        StartScreen.show(detail, "mall-order-receiver")
        // Returns a view's position on screen as [x, y].
        val at = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) } }
        // Each line's bottom edge must be at or above the next line's top: name, then phone, then
        // address.
        assertTrue(at(name)[1] + name.height <= at(phone)[1] && at(phone)[1] + phone.height <= at(address)[1])
        // The name must end at or before the point where the call icon starts, and the icon must
        // be shown.
        assertTrue(at(name)[0] + name.width <= at(call)[0] && call.isShown)
    }

    /**
     * Flattens a view tree into its texts in depth-first order, as in the other screen tests.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
