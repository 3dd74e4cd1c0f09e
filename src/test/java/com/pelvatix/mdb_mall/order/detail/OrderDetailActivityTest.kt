package com.pelvatix.mdb_mall.order.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.mdb_mall.MallServer
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.order.OrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * From the mall order list (/mall/order) a row opens the order's detail with its goods listed,
 * and 核销 there writes the order off.
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {
    private val order = """{"subBillNo":"S003","subBillStatus":3,"subBillType":2,"deliverType":2,"userID":77,"totalAmount":20.0,
        "productInfos":[{"id":10,"relationProductDetailID":0,"productName":"牛奶","productNum":2.0},
                        {"id":11,"relationProductDetailID":0,"productName":"面包","productNum":1.0}]}"""
    private val server = MallServer(
        mapOf(
            "103412" to """{"code":"000","data":{"records":[$order]}}""",
            "103413" to """{"code":"000","data":$order}""",
            "104043" to """{"code":"000","data":{"paramValue":0}}""",
            "103420" to """{"code":"000","data":{}}"""
        )
    )

    @After
    fun tearDown() = server.stop()

    @Test
    fun rowOpensTheDetailWithItsGoodsAndWriteOffSendsIt() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/mall/order").navigation(app)
        val ordersScreen = Robolectric.buildActivity(OrderActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val orders = ordersScreen.get()
        val list = { orders.findViewById<RecyclerView>(R.id.recycler_view) }
        server.await { (list()?.childCount ?: 0) > 0 }
        list().getChildAt(0).performClick()

        val detailScreen = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(orders).nextStartedActivity).setup()
        val detail = detailScreen.get()
        val goods = detail.findViewById<RecyclerView>(R.id.recyclerView)
        server.await { texts(goods).contains("牛奶") }
        goods.scrollToPosition(goods.adapter!!.itemCount - 1)
        server.await { texts(goods).contains("面包") }
        assertTrue(texts(goods).toString(), texts(goods).contains("面包"))

        val positive = detail.findViewById<TextView>(R.id.txt_positive)
        assertEquals("核销", positive.text.toString())
        positive.performClick()
        server.await { ShadowToast.getTextOfLatestToast() == "核销成功" }
        val body = server.bodiesOf("103420").single()
        assertTrue(body, body.contains("\"subBillNo\":\"S003\"") && body.contains("\"userID\":77"))
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast())
        detailScreen.destroy()
        ordersScreen.destroy()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
