package com.pelvatix.ris_mobile.mobile.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.StartScreen
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.RisServer
import com.pelvatix.ris_mobile.SaleScreen
import com.pelvatix.ris_mobile.pos.PosViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.math.BigDecimal

/**
 * The 全部商品 tab: the synced goods stand under their categories, and + on a good puts one of it
 * into the cart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RisApplication::class)
class HomeAllFragmentTest {

    @Test
    fun syncedGoodsAreListedAndPlusAddsOne() {
        val server = RisServer(emptyMap())
        val home = SaleScreen.open(server).get()
        StartScreen.tap(home, "全部商品")
        SaleScreen.settle()
        val texts = StartScreen.show(home, "pos-all-goods")
        assertTrue(texts.toString(), texts.containsAll(listOf("冷饮", "汽水", "可乐/瓶", "3.50")))

        val row = home.findViewById<RecyclerView>(R.id.goods_item_recycle).getChildAt(0)
        row.findViewById<View>(R.id.iv_good_plus).performClick()
        val cart = ViewModelProvider(home, ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java].currentOrder.goodList
        SaleScreen.settle()
        server.stop()
        assertEquals(listOf(7L), cart.map { it.goodsID })
        assertEquals(0, BigDecimal.ONE.compareTo(cart[0].goodsQty))
    }
}
