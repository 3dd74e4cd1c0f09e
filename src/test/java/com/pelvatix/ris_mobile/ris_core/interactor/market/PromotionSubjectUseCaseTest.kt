/*
 * The test builds a two-line order and two executed promotions: a discount of 10 spread over its
 * goods, and one that gives nothing. It runs PromotionSubjectUseCase blocking, then reads back the
 * order's subject list and each line's coupon list. The shares are grouped by goods id before they
 * are placed on lines, so a good listed twice receives the sum of its shares.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import android.app.Application
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.testCoreService
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionGoods
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * Promotions executed on a sale: a discount becomes one marketing-discount subject, and its goods'
 * shares (added up per good) go onto the sale lines of those goods; a promotion that gives nothing
 * adds nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionSubjectUseCaseTest {

    /**
     * unitId is set equal to the goods id. The price and share strings become BigDecimal, so the
     * scale is the one written in each call.
     */
    private fun goods(id: Long, price: String, share: String) = PromotionGoods(
        goodsId = id, goodsName = "商品$id", categoryId = 0, unitId = id, unitName = "个",
        price = BigDecimal(price), preferentialAmount = BigDecimal(share)
    )

    /**
     * Every promotion shares id "1" and rule "R1"; only the type, amount and goods differ between
     * them.
     */
    private fun promotion(type: Int, amount: String, goods: List<PromotionGoods>) = ExecuteHistoryPromotion(
        id = "1", ruleEngineId = "R1", name = "满减", preferentialType = type, goods = goods, preferentialAmount = BigDecimal(amount)
    )

    @Test
    fun discountBecomesASubjectSharedOverItsGoods() {
        val order = OrderModel(orderNO = "P1")
        order.goodList = mutableListOf(
            OrderDetailModel(goodsID = 1, productName = "蛋糕", goodsQty = BigDecimal("2"), goodsSalePrice = BigDecimal("43.00")),
            OrderDetailModel(goodsID = 2, productName = "面包", goodsQty = BigDecimal.ONE, goodsSalePrice = BigDecimal("12.00"))
        )
        // Good 1 is listed twice with a share of 4 each, and good 2 once with 2. That gives 4+4=8
        // on line one and 2 on line two, and 8+2=10 matches the promotion amount.
        val discount = promotion(4, "10", listOf(goods(1, "43", "4"), goods(1, "43", "4"), goods(2, "12", "2")))
        // The amount and the only share are both zero, so this promotion must add neither a
        // subject nor a coupon.
        val nothing = promotion(5, "0", listOf(goods(2, "12", "0")))

        runBlocking {
            // The two nulls are left unset, and only the promotion list drives the result.
            PromotionSubjectUseCase(testCoreService(), GlobalScope).run(PromotionSubjectParams(order, null, null, listOf(discount, nothing)))
        }

        // single() also fails if the zero promotion added a subject of its own.
        val subject = order.subjectList.single()
        assertEquals(SubjectType.ORDERMARKET.value, subject.paySubjectCode)
        assertEquals(BigDecimal("10"), subject.paySubjectReceivedAmount)
        // The lines keep their order, good 1 then good 2, and each line carries exactly one
        // coupon.
        assertEquals(listOf(BigDecimal("8"), BigDecimal("2")), order.goodList.map { it.goodsCouponList.single().discountAmt })
        // The line's coupon carries the subject's payID, which ties the line share to the
        // marketing-discount payment.
        assertEquals(subject.payID, order.goodList[0].goodsCouponList.single().payID)
    }
}
