/*
 * Opens the full sale screen through SaleScreen against a RisServer with no canned replies, and
 * walks the all-goods tab by tapping visible texts with StartScreen. After every action
 * SaleScreen.settle lets pending work reach the views before they are read. The cart is read
 * straight from the activity-scoped PosViewModel's current order. The first test checks the
 * listing and a single +. The second checks a category's chips and its goods.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.view.View
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/**
 * The 全部商品 tab: the synced goods stand under their categories, a tapped category lists its goods
 * under its second-level chips, and + on a good puts one of it into the cart; the cart icon opens
 * the cart's lines, one row each, where + on a line adds one more to the total.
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
        // The texts that show returns double as the failure message, so a failing check prints
        // everything that was on screen.
        val texts = StartScreen.show(home, "pos-all-goods")
        assertTrue(texts.toString(), texts.containsAll(listOf("冷饮", "汽水", "可乐/瓶", "3.50")))

        // The first row of the goods list is 可乐, the good whose id is checked as 7 below.
        val row = home.findViewById<RecyclerView>(R.id.goods_item_recycle).getChildAt(0)
        row.findViewById<View>(R.id.iv_good_plus).performClick()
        // The list is fetched right after the click, and the settle that follows lets the add land
        // in it before the checks.
        val cart = ViewModelProvider(home, ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java].currentOrder.goodList
        SaleScreen.settle()
        assertEquals(listOf(7L), cart.map { it.goodsID })
        // compareTo rather than equals, because BigDecimal.equals also compares scale, so 1 and
        // 1.00 would differ.
        assertEquals(0, BigDecimal.ONE.compareTo(cart[0].goodsQty))

        // a + within half a second of the last one is dropped, and the other test's last + came as many seconds in
        SaleScreen.settle()
        // Switches to the 面包 category, whose first row is 法棍.
        StartScreen.tap(home, "面包")
        SaleScreen.settle()
        home.findViewById<RecyclerView>(R.id.goods_item_recycle).getChildAt(0).findViewById<View>(R.id.iv_good_plus).performClick()
        SaleScreen.settle()
        // The cart icon opens a dialog, which ShadowDialog hands back as the latest one.
        home.findViewById<View>(R.id.iv_cart).performClick()
        SaleScreen.settle()
        val lines = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerview)
        // Rows come newest first, so 法棍, added after 可乐, heads the list. Each row must also be
        // drawn with a real height inside the list's bounds.
        assertEquals(listOf("法棍", "可乐"), (0..1).map {
            val line = lines.getChildAt(it)
            assertTrue(line.isShown && line.height > 0 && line.bottom <= lines.height)
            line.findViewById<TextView>(R.id.product_name).text.toString()
        })
        // The second row is 可乐, so this + makes it two units at 3.50 each, alongside one 法棍.
        lines.getChildAt(1).findViewById<View>(R.id.iv_plus).performClick()
        SaleScreen.settle()
        // Stopped before the last read, since no further requests are expected.
        server.stop()
        assertEquals("19.00", home.findViewById<TextView>(R.id.tv_amount).text.toString())
    }

    @Test
    fun aCategoryListsItsGoodsUnderItsChipsAndPlusAddsOne() {
        val server = RisServer(emptyMap())
        val home = SaleScreen.open(server).get()
        StartScreen.tap(home, "全部商品")
        SaleScreen.settle()
        StartScreen.tap(home, "面包")
        SaleScreen.settle()
        // Before the chips are inspected, the screen is passed to StartScreen.show under this
        // name.
        StartScreen.show(home, "pos-two-level-chips")
        val chips = home.findViewById<RecyclerView>(R.id.two_level_goods_recycle)
        // 面包 has exactly two second-level chips, laid out side by side, with the second ending
        // inside the list's width.
        assertEquals(2, chips.childCount)
        assertTrue(chips.getChildAt(0).right <= chips.getChildAt(1).left && chips.getChildAt(1).right <= chips.width)

        // Tapping the 甜品 chip narrows the goods list to that sub-category, whose first row is
        // 芒果慕斯.
        StartScreen.tap(home, "甜品")
        SaleScreen.settle()
        val row = home.findViewById<RecyclerView>(R.id.goods_item_recycle).getChildAt(0)
        assertTrue(StartScreen.show(home, "pos-category-goods").contains("芒果慕斯/个"))
        row.findViewById<View>(R.id.iv_good_plus).performClick()
        SaleScreen.settle()
        server.stop()
        val cart = ViewModelProvider(home, ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java].currentOrder.goodList
        // Only the 芒果慕斯 line, id 10, is in the cart, so the + added one line for this good alone.
        assertEquals(listOf(10L), cart.map { it.goodsID })
    }
}
