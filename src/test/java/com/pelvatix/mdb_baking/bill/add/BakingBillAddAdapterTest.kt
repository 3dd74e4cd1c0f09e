/*
 * Checks that the baking bill adapter builds its bill from the goods with a quantity above zero,
 * across all templates and in template and goods order. Also checks that each template's group
 * counts those goods as they are now and marks its last sub item.
 */
package com.pelvatix.mdb_baking.bill.add

import com.pelvatix.supplychain.base.model.baking.BakingTemplateData
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BakingBillAddAdapterTest {

    private fun goods(name: String, num: Double) = PurchaseDetail().apply {
        goodsName = name
        goodsNum = num
    }

    private fun template(vararg goods: PurchaseDetail) = BakingTemplateData().apply {
        records = goods.toList()
    }

    @Test
    fun aBillTakesOnlyTheGoodsWithAQuantity() {
        val adapter = BakingBillAddAdapter()
        adapter.refresh(listOf(
            template(goods("吐司", 0.0), goods("蛋糕", 2.0), goods("面包", 0.5)),
            template(goods("泡芙", 3.0))
        ))

        // Of four goods only the one with quantity 0.0 drops out; 0.5 still counts, so any
        // quantity above zero makes a detail line.
        assertEquals(3, adapter.getDetailCount())
        assertEquals(listOf("蛋糕", "面包", "泡芙"), adapter.getDetailList().map { it.goodsName })
    }

    @Test
    fun aTemplateCountsItsGoodsWithAQuantity() {
        val group = GroupItem(template(goods("吐司", 0.0), goods("蛋糕", 2.0)))

        assertEquals(1, group.detailCount())
        // The quantity is raised after the group is built and the count follows, so the count is
        // read from the goods each time, not fixed at construction.
        group.subItems[0].goods.goodsNum = 1.0
        assertEquals(2, group.detailCount())
        assertEquals(true, group.subItems.last().isLast)
    }
}
