package com.pelvatix.ris_mobile.mobile.fragment

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * Sale by scanning: a scanned barcode of a good on sale puts one of it into the cart, and the
 * scan screen shows it as the current good.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class HomeScanFragmentTest {

    @Test
    fun scannedBarcodeGoesIntoTheCart() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HomeScanFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.goodViewModel.searchGoods.value = listOf(
            GoodModel(goodsID = 7, productName = "可乐", barcode = "6901234567892",
                salePrice = BigDecimal("3.5"), modifyPrice = BigDecimal("3.5"))
        )

        fragment.handleScannedCode("6901234567892")
        idle()

        val cart = fragment.posViewModel.currentOrder.goodList
        assertEquals(listOf(7L), cart.map { it.goodsID })
        assertEquals(0, BigDecimal.ONE.compareTo(cart[0].goodsQty))
        assertEquals("可乐", fragment.requireView().findViewById<TextView>(R.id.product_name).text.toString())
    }

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }
}
