/*
 * Covers the scan path at two levels. The first two tests host HomeScanFragment alone and seed its
 * goodViewModel's search results, so handleScannedCode matches the barcode against that list
 * without a server. The third opens the whole sale screen and submits barcodes through its input
 * field. In every test the cart is the posViewModel's current order, read only after the main
 * looper has been drained. The amounts follow from 3.50 a unit: two scans show 7.00, and the extra
 * + makes 10.50.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.StartScreen
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.RisServer
import com.pelvatix.ris_mobile.SaleScreen
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.math.BigDecimal

/**
 * Sale by scanning: a scanned barcode of a good on sale puts one of it into the cart, and the
 * scan screen shows it as the current good (a good without a unit ratio too, at standard price 0);
 * scanning it again and + on the current good each add one more to its line.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RisApplication::class)
class HomeScanFragmentTest {

    @Test
    fun scannedBarcodeGoesIntoTheCart() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HomeScanFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Seeds the search results directly, with one good whose barcode is the one scanned below
        // and whose sale price and modify price are both 3.5.
        fragment.goodViewModel.searchGoods.value = listOf(
            GoodModel(goodsID = 7, productName = "可乐", barcode = "6901234567892",
                salePrice = BigDecimal("3.5"), modifyPrice = BigDecimal("3.5"))
        )

        fragment.handleScannedCode("6901234567892")
        // Drains work posted while the scan is handled, before the cart and the views are read.
        idle()

        val cart = fragment.posViewModel.currentOrder.goodList
        assertEquals(listOf(7L), cart.map { it.goodsID })
        // One unit, compared with compareTo so the scale of goodsQty does not matter.
        assertEquals(0, BigDecimal.ONE.compareTo(cart[0].goodsQty))
        // The scanned good is shown as the current good.
        assertEquals("可乐", fragment.requireView().findViewById<TextView>(R.id.product_name).text.toString())
    }

    @Test
    fun scannedGoodWithoutUnitRatioGoesIntoTheCart() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HomeScanFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // a unit ratio of 0 as Room hands it over (a Double), so 0.0
        fragment.goodViewModel.searchGoods.value = listOf(
            GoodModel(goodsID = 7, productName = "可乐", barcode = "6901234567892", unitper = BigDecimal("0.0"),
                salePrice = BigDecimal("3.5"), modifyPrice = BigDecimal("3.5"))
        )

        fragment.handleScannedCode("6901234567892")
        idle()

        val cart = fragment.posViewModel.currentOrder.goodList
        assertEquals(listOf(7L), cart.map { it.goodsID })
        // The standard price must come out as zero, in any scale, for a good whose unit ratio is
        // 0.0.
        assertEquals(0, BigDecimal.ZERO.compareTo(cart[0].standardPrice))
    }

    @Test
    fun repeatScanAndPlusRaiseTheLine() {
        val server = RisServer(emptyMap())
        val home = SaleScreen.open(server).get()
        val input = home.findViewById<EditText>(R.id.et_input_barcode)
        // Each round types the barcode, fires the search action and settles, so the second scan
        // sees the line the first one made.
        repeat(2) {
            input.setText(SaleScreen.BARCODE)
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            SaleScreen.settle()
        }
        // This list is read again after the + below, so the later checks see the cart as it stands
        // then.
        val cart = ViewModelProvider(home, ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java].currentOrder.goodList
        // Two scans of the same barcode give one line with quantity 2.
        assertEquals("2", home.findViewById<TextView>(R.id.tv_product_num).text.toString())
        // 2 × 3.50 = 7.00.
        assertEquals("7.00", home.findViewById<TextView>(R.id.tv_amount).text.toString())
        StartScreen.show(home, "pos-scan-goods")

        // + on the current good adds to that good's existing line.
        home.findViewById<View>(R.id.iv_curr_plus).performClick()
        SaleScreen.settle()
        server.stop()
        // Still one line: repeat scans and + raise the quantity and never add a line.
        assertEquals(1, cart.size)
        // 2 from the scans plus 1 from the + gives 3.
        assertEquals(0, BigDecimal(3).compareTo(cart[0].goodsQty))
        // 3 × 3.50 = 10.50.
        assertEquals("10.50", home.findViewById<TextView>(R.id.tv_amount).text.toString())
    }

    /**
     * Twenty rounds of about 100 ms each, roughly two seconds in all.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }
}
