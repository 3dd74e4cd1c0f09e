/*
 * Feeds four details into an OrderBackViewModel one at a time, idling the main looper after each
 * so that items holds the update. Of cake, bread, cake and a productType 9 detail, the second cake
 * is not listed twice and the type 9 detail is not listed at all. That leaves bread before cake,
 * since newer goods come first. Removing bread by the same instance leaves the cake alone.
 */
package com.pelvatix.ris_mobile.order

import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/**
 * Refunding without the original order: the goods to refund are listed newest first, a good
 * already listed is not listed twice, and the main item of a combination can't be refunded alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class OrderBackViewModelTest {

    @Test
    fun listsTheGoodsToRefund() {
        val viewModel = OrderBackViewModel()
        val cake = OrderDetailModel(goodsID = 1, productName = "蛋糕", goodsQty = BigDecimal.ONE, goodsSalePrice = BigDecimal("86.00"))
        val bread = OrderDetailModel(goodsID = 2, productName = "面包", goodsQty = BigDecimal.ONE, goodsSalePrice = BigDecimal("12.00"))
        // A detail of productType 9 that must not appear in the list.
        val combo = OrderDetailModel(goodsID = 3, productName = "套餐", productType = 9)
        listOf(cake, bread, cake, combo).forEach {
            viewModel.addProduct(it)
            // Each add is delivered on the main looper before the next one is made.
            ShadowLooper.idleMainLooper()
        }

        // Bread, added after the cake, stands first. The second cake and the type 9 detail add
        // nothing.
        assertEquals(listOf("面包", "蛋糕"), viewModel.items.value!!.map { it.productName })
        // Removes the very instance that was added, and the idle that follows delivers the change
        // to items.
        viewModel.removeProduct(bread)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("蛋糕"), viewModel.items.value!!.map { it.productName })
    }
}
