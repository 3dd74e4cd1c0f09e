/*
 * Robolectric tests of the price-change screen, run as the start destination of nav_home_pos
 * inside a NavHostFragment. A RisServer answers the adjust-price save path with a fixed JSON reply
 * and records each request body by path. Goods go in through the activity-scoped
 * ChangePriceViewModel. Each test edits a good's fields directly before tapping tv_ok.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.RisServer
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.viewmodel.price.ChangePriceViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/**
 * Changing a price: the confirm sends no sale price below the member price; a member price left
 * as it was is sent as the good's own member price, with the new sale price. A refused change
 * closes the wait and says why.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class ChangePriceFragmentTest {

    private fun openChangePrice(): Pair<AppCompatActivity, NavHostFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController exists when the graph is set.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.nav_home_pos)
            .apply { startDestination = R.id.changePriceFragment }
        // Idling the main looper lets the start destination create its views before tests look up
        // tv_ok.
        ShadowLooper.idleMainLooper()
        return activity to host
    }

    @Test
    fun newSalePriceIsSentOnlyWhenNotBelowTheMemberPrice() {
        val save = "/master/ris/basic/adjustprice/save"
        // The "000" code is the success reply to the save call.
        val server = RisServer(mapOf(save to """{"code":"000"}"""))
        val activity = openChangePrice().first
        val cake = OrderDetailModel(goodsID = 1, productName = "蛋糕", productCode = "P1", memberPrice = BigDecimal("20.00"))
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[ChangePriceViewModel::class.java].addDetail(cake)
        val confirm = activity.findViewById<View>(R.id.tv_ok)

        cake.isChangePrice = true
        // 18.00 is below the 20.00 member price, so this tap must send nothing.
        cake.changeSalePrice = BigDecimal("18.00")
        confirm.performClick()
        // the confirm takes one tap a second; a request would have come by now
        Thread.sleep(1100)
        // A null body means the save path was never called.
        assertNull(server.bodies[save])

        // 25.00 is not below 20.00, so this tap must reach the server; await polls until a body is
        // recorded.
        cake.changeSalePrice = BigDecimal("25.00")
        confirm.performClick()
        server.await { server.bodies[save] != null }
        server.stop()

        val sent = JSONObject(server.bodies[save]!!).getJSONArray("details").getJSONObject(0)
        assertEquals(25.0, sent.getDouble("salePrice"), 0.0)
        // The member price was never changed, and it goes out as the good's own 20.00.
        assertEquals(20.0, sent.getDouble("memberPrice"), 0.0)
    }

    @Test
    fun aRefusedChangeClosesTheWaitAndSaysWhy() {
        val save = "/master/ris/basic/adjustprice/save"
        // A refusal with code "500" and the message the toast must show.
        val server = RisServer(mapOf(save to """{"code":"500","message":"调价失败"}"""))
        val (activity, host) = openChangePrice()
        val cake = OrderDetailModel(goodsID = 1, productName = "蛋糕", productCode = "P1", memberPrice = BigDecimal("20.00"))
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[ChangePriceViewModel::class.java].addDetail(cake)
        cake.isChangePrice = true
        cake.changeSalePrice = BigDecimal("25.00")

        activity.findViewById<View>(R.id.tv_ok).performClick()
        server.await { ShadowToast.getTextOfLatestToast() != null }
        server.stop()

        assertEquals("调价失败", ShadowToast.getTextOfLatestToast())
        // The latest dialog is the wait shown during the request, and it must be closed; the
        // screen stays on the price-change destination.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.changePriceFragment, host.navController.currentDestination?.id)
    }
}
