/*
 * Opens the order list against MallServer with two orders and checks that the first request asks
 * for page 1 with deliverType 0. It then runs the filter screen by hand and checks that its result
 * reloads the list with the chosen type and date. The filter screen is built from the intent the
 * list started for a result, and its result is fed back with receiveResult.
 */
package com.pelvatix.mdb_mall.order

import android.app.Activity
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.mdb_mall.MallServer
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.order.filter.OrderFilterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The mall order list loads the shop's orders, and its filter (order date, self-pickup or
 * delivery) reloads it with those conditions.
 */
@RunWith(RobolectricTestRunner::class)
class OrderActivityTest {
    private val server = MallServer(
        mapOf(
            "103412" to """{"code":"000","data":{"records":[
                {"subBillNo":"S001","subBillStatus":3,"subBillType":1,"deliverType":2,"totalAmount":12.5},
                {"subBillNo":"S002","subBillStatus":2,"subBillType":1,"deliverType":5,"totalAmount":8.0}]}}"""
        )
    )

    @After
    fun tearDown() = server.stop()

    @Test
    fun listShowsOrdersAndFilterReloadsIt() {
        val activity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        val list = { activity.findViewById<RecyclerView>(R.id.recycler_view) }
        // Waits until the adapter holds both records; childCount would count only rows already
        // laid out.
        server.await { (list()?.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, list().adapter!!.itemCount)
        val first = server.bodiesOf("103412").first()
        assertTrue(first, first.contains("\"pageNum\":1") && first.contains("\"deliverType\":0"))

        // The filter screen opens for a result, and choosing delivery orders of one day returns them.
        activity.findViewById<android.view.View>(R.id.img_filter).performClick()
        val filterIntent = shadowOf(activity).nextStartedActivityForResult
        // The list starts the filter with request code 17, and the result is delivered below under
        // the same intent.
        assertEquals(17, filterIntent.requestCode)
        // The date is put on the intent here as the filter screen's starting date.
        val filter = Robolectric.buildActivity(OrderFilterActivity::class.java, filterIntent.intent.putExtra("date", "2024-05-03")).setup().get()
        filter.findViewById<RadioButton>(R.id.rb_type_deliver).isChecked = true
        filter.findViewById<TextView>(R.id.txt_confirm).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        val result = shadowOf(filter).resultIntent
        // Choosing delivery returns type -1 in the result, and the reload must turn that into
        // subBillTypes 1 with deliverType 5.
        assertEquals(-1, result.getIntExtra("type", 0))

        // Cleared so that the body read below belongs to the reload and not to the first load.
        server.requests.clear()
        shadowOf(activity).receiveResult(filterIntent.intent, Activity.RESULT_OK, result)
        server.await { server.bodiesOf("103412").isNotEmpty() }
        val filtered = server.bodiesOf("103412").first()
        assertTrue(filtered, filtered.contains("\"subBillTypes\":1") && filtered.contains("\"deliverType\":5")
                && filtered.contains("\"startTime\":\"2024-05-03\""))
    }
}
