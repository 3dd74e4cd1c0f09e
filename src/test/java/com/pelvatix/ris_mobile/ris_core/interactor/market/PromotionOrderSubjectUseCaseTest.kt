/*
 * Runs PromotionOrderSubjectUseCase on an order whose oldGoodList holds a combo line, together
 * with a PromotionResp that names that combo. The test core service's local goods table is given
 * the combo's goods row first. Before the run, the combo's one assembled member, a cake, carries
 * an ORDERMARKET coupon of 5.00. Afterwards the test reads the order's new goodList and the
 * coupons on the combo object it built, not on a line read back from the order.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import android.app.Application
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderGoodCouponModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.testCoreService
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPos
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionGoods
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionOrder
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * The goods a promotion run returns become the sale's lines; a combo taken over from the goods
 * before the run leaves that earlier line as it was, so taking the promotion off restores it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionOrderSubjectUseCaseTest {

    @Test
    fun comboTakenOverLeavesTheEarlierLineAsItWas() = runBlocking(Dispatchers.IO) {
        // the database is used off the main thread, as the use case runs it
        val service = testCoreService()
        // One GoodPos row named 下午茶套餐, the combo's name, is in the local table before the run.
        service.localDataStore.goodPosDao.insertGoodPos(listOf(GoodPos(
            1, 4, "西点", "02", 7, 70, "下午茶套餐", "P7", "", "", 1, 1, null, 0, 0, 0,
            "7", "1", "", "", "", "份", "份", 30.0, 30.0, 2.0, 1.0, "", 1.0, 1, 0, 0, 1, "", 0, "", 0, 0, 0, null, null,
            0, 0.0, 0, 0, 0, 0, 0, 5, 0, 1, 1, 1.0, 1, "6901234567939", 0, 0, 0.0, ""
        )))
        val cake = OrderDetailModel(goodsID = 8, productName = "蛋糕", goodsQty = BigDecimal.ONE, goodsSalePrice = BigDecimal("30.00"))
        cake.goodsCouponList.add(OrderGoodCouponModel(goodsID = 8, paySubjectCode = SubjectType.ORDERMARKET.value, discountAmt = BigDecimal("5.00")))
        // productType 9 and sequenceID S1 are set on the combo line. The returned goods below
        // carry goodsId 7 and extInfo S1, the same goods id and sequence.
        val combo = OrderDetailModel(goodsID = 7, productName = "下午茶套餐", goodsQty = BigDecimal.ONE, goodsSalePrice = BigDecimal("30.00"),
            productType = 9, sequenceID = "S1", goodsAssemblyList = mutableListOf(cake))
        val order = OrderModel(orderNO = "P1")
        order.oldGoodList = mutableListOf(combo)
        val returned = PromotionGoods(goodsId = 7, goodsName = "下午茶套餐", categoryId = 4, unitId = 7, unitName = "份",
            price = BigDecimal("30.00"), extInfo = "S1")
        // The response's order and its single executed promotion, 满减 with preferentialType 4, both
        // list the same returned goods.
        val resp = PromotionResp(
            order = PromotionOrder(orderKey = "P1", brandId = 1, shopId = 2, shopPath = "", groupId = 1, businessScene = 0, channel = 0,
                orderDate = "", orderTime = "", userId = 0, goodsList = listOf(returned)),
            activeHistoryList = listOf(ExecuteHistoryPromotion(id = "1", ruleEngineId = "R1", name = "满减", preferentialType = 4, goods = listOf(returned)))
        )

        PromotionOrderSubjectUseCase(service, GlobalScope).run(PromotionOrderSubjectParams(order, resp, null))

        // One returned goods entry gives one sale line. The cake inside the kept combo still holds
        // only its earlier 5.00 coupon.
        assertEquals(1, order.goodList.size)
        assertEquals(listOf(BigDecimal("5.00")), combo.goodsAssemblyList.single().goodsCouponList.map { it.discountAmt })
    }
}
