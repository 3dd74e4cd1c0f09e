/*
 * Checks how AverageAmountUtil books a pay subject's discount onto an order's lines.
 * addOrderSubjectModel takes the order, the subject and the lines from mergeList, and writes one
 * entry per sharing line into that line's goodsCouponList. addOrderPromotionSubjectModel books the
 * preferential amount of promotion goods onto the matching lines. Each test builds its own
 * OrderModel, so no state passes between them, and testCoreService() supplies the service that
 * both calls take.
 */
package com.pelvatix.ris_mobile.ris_core.util

import android.app.Application
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.testCoreService
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionGoods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * A bill discount is spread over the discountable lines in proportion to their pay amounts, each
 * share rounded down to cents, and the last line takes what is left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AverageAmountUtilTest {

    /**
     * Builds a line marked isDiscount = 1 from a goods id, quantity and sale price. The strings go
     * straight into BigDecimal, so their scale is kept: "10.00" has scale 2.
     */
    private fun line(id: Long, qty: String, price: String) = OrderDetailModel(
        goodsID = id, productName = "商品$id", goodsQty = BigDecimal(qty), goodsSalePrice = BigDecimal(price), isDiscount = 1
    )

    @Test
    fun discountIsSpreadByShareAndTheLastLineTakesTheRest() {
        val order = OrderModel(orderNO = "B1")
        // Pay amounts are 10.00, 20.00 and 0, so the shares are taken over a total of 30. The
        // zero-priced third line covers the case of a line with nothing to pay.
        order.goodList = mutableListOf(line(1, "1", "10.00"), line(2, "1", "20.00"), line(3, "1", "0"))
        val subject = OrderSubjectModel(paySubjectCode = "2222", paySubjectReceivedAmount = BigDecimal("10.00"), payID = 5)

        // mergeList is computed from the order as it stands and passed in. The subject's received
        // amount of 10.00 is the discount being spread.
        AverageAmountUtil.addOrderSubjectModel(testCoreService(), order, subject, AverageAmountUtil.mergeList(order))

        // 10 x 10/30 = 3.333.. is rounded down to 3.33; the last line takes 10.00 - 3.33
        assertEquals(BigDecimal("3.33"), order.goodList[0].goodsCouponList.single().discountAmt)
        // The second line is the last one with something to pay, so it takes the remainder rather
        // than 10 x 20/30 rounded down to 6.66. That keeps the shares summing to exactly 10.00.
        assertEquals(BigDecimal("6.67"), order.goodList[1].goodsCouponList.single().discountAmt)
        // a line with nothing to pay gets no share
        assertTrue(order.goodList[2].goodsCouponList.isEmpty())
        // Each booked entry carries the order number of the order it was spread over.
        assertEquals("B1", order.goodList[0].goodsCouponList.single().orderNo)

        // spreading the same subject again replaces the earlier shares
        AverageAmountUtil.addOrderSubjectModel(testCoreService(), order, subject, AverageAmountUtil.mergeList(order))
        // A second call with the same subject does not add another entry to the line: the count
        // stays at one, not two.
        assertEquals(1, order.goodList[1].goodsCouponList.size)
    }

    @Test
    fun aPromotionDiscountIsBookedOnceWhenTheGoodsIsOnTwoLines() {
        val order = OrderModel(orderNO = "B2")
        // Both lines are goods 1 at 10.00. The promotion goods below covers both of them together,
        // with count 2, price 20.00 and a preferential amount of 5.00.
        order.goodList = mutableListOf(line(1, "1", "10.00"), line(1, "1", "10.00"))
        val subject = OrderSubjectModel(paySubjectCode = "3333", paySubjectReceivedAmount = BigDecimal("5.00"), payID = 6)
        val goods = PromotionGoods(
            goodsId = 1, goodsName = "商品1", categoryId = 1, unitId = 1, unitName = "份",
            count = BigDecimal("2"), price = BigDecimal("20.00"), preferentialAmount = BigDecimal("5.00")
        )

        AverageAmountUtil.addOrderPromotionSubjectModel(testCoreService(), order, subject, listOf(goods))

        // Collecting every line's entries shows that 5.00 appears exactly once across the order,
        // rather than once on each line.
        val booked = order.goodList.flatMap { it.goodsCouponList }.map { it.discountAmt }
        assertEquals(listOf(BigDecimal("5.00")), booked)
    }
}
