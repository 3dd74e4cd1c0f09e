/*
 * Three tests build OrderDetailModel and OrderSubjectModel values and read their derived amounts.
 * The tests cover rounding, which coupons count as discount, reconciliation by rate or by amount,
 * and how a zero gift deduction is read. Because assertEquals on BigDecimal also compares scale,
 * every expected value is written with the scale the model must produce.
 */
package com.pelvatix.ris_mobile.ris_core.model.order

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/**
 * The amounts a sale line and a payment are settled with: sale amount (rounded half up to cents),
 * coupon discount, amount paid and unit pay price, and the reconciled part of a payment after the
 * merchant's discount.
 */
class OrderModelAmountTest {

    /**
     * Builds a coupon with a discount amount and an isJoinReceived flag.
     */
    private fun coupon(amount: String, joinReceived: Int) =
        OrderGoodCouponModel().apply {
            discountAmt = BigDecimal(amount)
            isJoinReceived = joinReceived
        }

    @Test
    fun lineAmountsFollowQuantityPriceNotesAndCoupons() {
        // 3 × 1.255 = 3.765, which rounds half up to 3.77. The note amount 0.5 × 3 gives 1.50.
        val line = OrderDetailModel(
            goodsQty = BigDecimal("3"),
            goodsSalePrice = BigDecimal("1.255"),
            productNoteAmount = BigDecimal("0.5")
        )
        // The 1.00 coupon has isJoinReceived 0, and the 9.00 coupon has isJoinReceived 1.
        line.goodsCouponList = mutableListOf(coupon("1.00", 0), coupon("9.00", 1))

        assertEquals(BigDecimal("3.77"), line.goodsSaleAmt)
        assertEquals(BigDecimal("1.50"), line.goodsNoteSaleAmt)
        // only the coupon that does not join the received amount is a discount
        assertEquals(BigDecimal("1.00"), line.discountAmt)
        // 3.77 + 1.50 − 1.00 = 4.27: the sale amount plus the note amount, less the non-joining
        // coupon. The 9.00 coupon is not deducted.
        assertEquals(BigDecimal("4.27"), line.goodsPayAmt)
        // 4.27 / 3 = 1.4233…, which is kept to cents as 1.42.
        assertEquals(BigDecimal("1.42"), line.goodsPayPrice)
    }

    @Test
    fun paymentIsReconciledAfterTheMerchantDiscount() {
        val byRate = OrderSubjectModel(
            paySubjectReceivedAmount = BigDecimal("10.00"),
            isJoinReceived = 1,
            reconcileDiscountType = 1,
            reconcileDiscountRate = BigDecimal("15.50")
        )
        // A rate of 15.50 percent of 10.00 is 1.55, leaving 8.45, and both results come out at
        // scale 4.
        assertEquals(BigDecimal("8.4500"), byRate.reconciliatMoney)
        assertEquals(BigDecimal("1.5500"), byRate.discountMoney)

        val byAmount = OrderSubjectModel(
            paySubjectReceivedAmount = BigDecimal("50"),
            isJoinReceived = 1,
            reconcileDiscountType = 2,
            reconcileDiscountAmount = BigDecimal("80")
        )
        // A fixed discount of 80 on a received amount of 50 yields zero rather than a negative
        // reconciled amount.
        assertEquals(0, byAmount.reconciliatMoney.signum())

        val notReconciled = byRate.copy(isJoinReceived = 0)
        // With isJoinReceived 0 there is nothing to reconcile, so the amount is zero even though
        // the rate is set.
        assertEquals(0, notReconciled.reconciliatMoney.signum())
    }

    @Test
    fun aPaymentDeductingNothingExtraIsNotOverpaid() {
        val subject = OrderSubjectModel(paySubjectReceivedAmount = BigDecimal("10.00"))
        // a zero read back from the table or the server carries a scale
        subject.debitAmountGiftTotal = BigDecimal("0.0")

        // After 0.0 is assigned, the getter returns the received amount 10.00, so a zero of any
        // scale counts as no gift deduction, and overAmt comes out as zero.
        assertEquals(BigDecimal("10.00"), subject.debitAmountGiftTotal)
        assertEquals(0, subject.overAmt.signum())
    }
}
