/*
 * Spreads amounts of a set product, a parent OrderDetailModel, over the children in its
 * goodsAssemblyList. The last child always takes what remains, so the child shares add up exactly
 * to the parent figure. averageAssemblySonDiscount first strips ORDERASSEMBLY coupons left by a
 * previous run. It then either rewrites the child sale prices from the parent amount, or records
 * the price gap as coupons on the parent, its children and the order's pay subject.
 * averageBackAmtAssembly splits a parent refund into child pay and discount amounts, and
 * averageDiscountAssembly splits a manual coupon across the children by their goodsPayAmt.
 */
package com.pelvatix.ris_mobile.ris_core.util

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderGoodCouponModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.subject.createGoodCoupon
import com.pelvatix.ris_mobile.ris_core.model.subject.createOrderSubject
import com.pelvatix.ris_mobile.ris_core.model.subject.transformSubject
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 描述 套装商品价格均摊
 */
object AverageAssemblyUtil {


    /**
     * 套装商品价格均摊
     */
    fun averageAssemblySonDiscount(
        orderModel: OrderModel,
        service: CoreService,
        orderDetailModel: OrderDetailModel,
        isSubjectDiscount: Boolean
    ) {

        // This is the children's reference total, the sum of tempGoodSalePrice × goodsQty, and it
        // is the weight denominator in both branches below.
        val assemblySonAmountSum = orderDetailModel.goodsAssemblyList
            .map { it.tempGoodSalePrice.multiply(it.goodsQty) }
            .fold(BigDecimal.ZERO) { acc, amount -> acc.add(amount) }

        val assemblyAmount: BigDecimal = orderDetailModel.tempGoodSalePrice.multiply(orderDetailModel.goodsQty)

        // The gap is positive when the children are priced above the set: children at 6.00 + 6.00
        // against a set at 10.00 give 2.00. The split branch turns this gap into coupons.
        val diffAmount = assemblySonAmountSum.subtract(assemblyAmount)

        var paySubject = orderModel.subjectList.find { it.paySubjectCode == SubjectType.ORDERASSEMBLY.value }

        val oldCoupon =
            orderDetailModel.goodsCouponList.find { it.paySubjectCode == SubjectType.ORDERASSEMBLY.value && it.goodsID == orderDetailModel.goodsID }

        // Undoes a previous run: the old parent coupon's amount is taken back off the subject's
        // received amount before the coupon is dropped, so a repeat call does not count it twice.
        // If the order has no such subject, the old coupon stays.
        if (paySubject != null && oldCoupon != null) {
            paySubject.paySubjectReceivedAmount =
                paySubject.paySubjectReceivedAmount.subtract(oldCoupon.discountAmt)
            orderDetailModel.goodsCouponList.remove(oldCoupon)
        }

        // Each child loses at most one ORDERASSEMBLY coupon for its own goodsID, the one that find
        // returns.
        orderDetailModel.goodsAssemblyList.forEach { sonModel ->

            val tempCoupon =
                sonModel.goodsCouponList.find { it.paySubjectCode == SubjectType.ORDERASSEMBLY.value && it.goodsID == sonModel.goodsID }

            if (tempCoupon != null) {
                sonModel.goodsCouponList.remove(tempCoupon)
            }
        }


        // Without splitting, the set amount is shared out as child sale prices and no coupon is
        // made.
        if(!isSubjectDiscount){ //不拆分的顺序
            var assemblyAmountSum = BigDecimal.ZERO

            for (i in orderDetailModel.goodsAssemblyList.indices) {
                val item = orderDetailModel.goodsAssemblyList[i]

                // If the children sum to zero the rate is zero, and the last child takes the whole
                // amount.
                val rate = if (assemblySonAmountSum.signum() == 0) 0.0
                else (item.tempGoodSalePrice.toDouble() * item.goodsQty.toDouble()) / assemblySonAmountSum.toDouble()

                // The last child takes the set amount minus the rounded shares already given, so
                // the shares sum exactly; a set of 10.00 over three equal children gives 3.33,
                // 3.33 and 3.34.
                val sonAssemblyAmountRound = if (i == orderDetailModel.goodsAssemblyList.lastIndex) {
                    assemblyAmount.subtract(assemblyAmountSum)
                }else{
                    val num = assemblyAmount.toDouble() * rate
                    BigDecimal(num.toString()).setScale(2, RoundingMode.HALF_UP)
                        .also { assemblyAmountSum = assemblyAmountSum.add(it) }
                }

                // The per-unit price keeps the share's scale and rounds half-even; a goodsQty of
                // zero makes BigDecimal.divide throw.
                val salePriceAfter: BigDecimal =
                    sonAssemblyAmountRound.divide(item.goodsQty, RoundingMode.HALF_EVEN)
                item.goodsSalePrice = salePriceAfter
            }
            return
        }

        //拆分的顺序

        if (diffAmount.compareTo(BigDecimal.ZERO) == 0) {
            // With no gap no coupon is made, and since the old coupons were already removed above,
            // the detail is left with none of this code.
            return
        }

        val subjectCode = SubjectType.ORDERASSEMBLY.value

        // The subject definition is loaded from the local store by its code; if it is absent the
        // method returns with nothing recorded, although the old coupons are already gone.
        val tempSubject = service.localDataStore.getSubjectDao().getSubject(subjectCode)

        val subjectModel = tempSubject?.transformSubject()

        if (subjectModel == null) return

        // The pay subject is added to the order only on first use, and later calls reuse it.
        if (paySubject == null) {
            paySubject = subjectModel.createOrderSubject()
            orderModel.subjectList.add(paySubject)
        }

        val orderCouponModel = paySubject.createGoodCoupon(
            diffAmount,
            orderDetailModel.goodsQty,
            orderDetailModel.goodsID,
            orderDetailModel.productName
        )

        orderDetailModel.goodsCouponList.add(orderCouponModel)

        // Only the parent coupon raises the subject's received amount; the child coupons below
        // split the same gap without being added to it.
        paySubject.paySubjectReceivedAmount = paySubject.paySubjectReceivedAmount
            .add(orderCouponModel.discountAmt)

        // The parent price is reset to the children's total per set, for example 12.00 for one set
        // whose children are at 6.00 + 6.00.
        val salePriceBefore = assemblySonAmountSum.divide(orderDetailModel.goodsQty, RoundingMode.HALF_EVEN)
        orderDetailModel.goodsSalePrice = salePriceBefore

        var assemblyDiscountSum = BigDecimal.ZERO

        for (i in orderDetailModel.goodsAssemblyList.indices) {
            val item = orderDetailModel.goodsAssemblyList[i]

            // goodsSalePrice is used here rather than tempGoodSalePrice, so the rates can differ
            // from the ones used in the sum. Children summing to zero give a zero rate.
            val rate = if (assemblySonAmountSum.signum() == 0) 0.0
            else (item.goodsSalePrice.toDouble() * item.goodsQty.toDouble()) / assemblySonAmountSum.toDouble()

            // The same remainder rule applies: with a 2.00 gap and two children weighted 0.5 each,
            // the first gets 1.00 and the last gets 2.00 − 1.00 = 1.00.
            val sonAssemblyDiscountAmt: BigDecimal =
                if (i == orderDetailModel.goodsAssemblyList.lastIndex) {
                    diffAmount.subtract(assemblyDiscountSum)
                } else {
                    val num = diffAmount.toDouble() * rate
                    BigDecimal(num.toString()).setScale(2, RoundingMode.HALF_UP)
                        .also { assemblyDiscountSum = assemblyDiscountSum.add(it) }
                }

            val itemSubjectCoupon: OrderGoodCouponModel = paySubject.createGoodCoupon(
                sonAssemblyDiscountAmt,
                item.goodsQty,
                item.goodsID,
                item.productName
            )

            // Each child carries its share as its own coupon under the same subject.
            item.goodsCouponList.add(itemSubjectCoupon)
        }
    }


    /**
     * 退款存储均摊价
     */
    fun averageBackAmtAssembly(mainDetailModel: OrderDetailModel) {
        val itemRefundGoodsQty = mainDetailModel.refundNumEdit

        // The refund value of the set is the refund quantity × the parent pay price, as a Double;
        // for example, 1 × 10.00 = 10.0.
        val mainRefundAmount = itemRefundGoodsQty * mainDetailModel.goodsPayPrice.toDouble()

        // The refunded discount sums (sale − pay price) × units over the children, where units are
        // the child quantity per set (goodsQty ÷ parent goodsQty, at the child quantity's scale)
        // times the refund quantity. A zero parent goodsQty throws here, outside the try.
        val totalDiscount = mainDetailModel.goodsAssemblyList.map {

            val stockConvertRate = it.goodsQty.divide(mainDetailModel.goodsQty, RoundingMode.HALF_EVEN)

            val count = stockConvertRate.multiply(BigDecimal(itemRefundGoodsQty.toString()))

            it.goodsSalePrice.multiply(count).subtract(it.goodsPayPrice.multiply(count))

        }.fold(BigDecimal.ZERO) { acc, amount -> acc.add(amount) }.toDouble()

        var refundAssemblyAmountSum = BigDecimal.ZERO
        var refundAssemblyDiscountSum = BigDecimal.ZERO

        // If mainRefundAmount is zero, a non-last child's weight is not finite, toBigDecimal
        // throws, and the catch ends the loop with the earlier children already updated.
        try {
            for (i in mainDetailModel.goodsAssemblyList.indices) {
                val item = mainDetailModel.goodsAssemblyList[i]

                //折算后的数量
                item.stockConvertRate = item.goodsQty.divide(mainDetailModel.goodsQty, RoundingMode.HALF_EVEN)
                // The child's refund quantity is the parent refund scaled by units per set; for
                // example, 2 per set with 1 set refunded gives 2.0.
                item.refundNumEdit = item.stockConvertRate!!.toDouble() * mainDetailModel.refundNumEdit

                // The weight is the child's refunded pay value over the set's. A pay price of 3.00
                // × 2.0 over 10.0 gives 0.6, so that child gets 6.00, and a last child paying 4.00
                // gets 10.0 − 6.00 = 4.00.
                val rate = (item.goodsPayPrice.toDouble() * item.refundNumEdit)
                        .div(mainRefundAmount)

                //计算应付均摊价
                val refundAmount =
                    if (i == mainDetailModel.goodsAssemblyList.lastIndex) {
                        (mainRefundAmount - refundAssemblyAmountSum.toDouble()).toBigDecimal().setScale(2, RoundingMode.HALF_UP)
                    } else {
                        (mainRefundAmount * rate).toBigDecimal().setScale(2, RoundingMode.HALF_UP)
                            .also { refundAssemblyAmountSum = refundAssemblyAmountSum.add(it) }
                    }

                // The discount is split with the same weight, and the last child again takes what
                // is left of totalDiscount.
                val discount = if (i == mainDetailModel.goodsAssemblyList.lastIndex) {
                    (totalDiscount.minus(refundAssemblyDiscountSum.toDouble()))
                        .toBigDecimal().setScale(2, RoundingMode.HALF_UP)
                } else {
                    (rate * totalDiscount).toBigDecimal()
                        .setScale(2, RoundingMode.HALF_UP)
                        .also { refundAssemblyDiscountSum = refundAssemblyDiscountSum.add(it) }
                }

                // These results overwrite goodsPayAmt and discountAmt on each child rather than
                // adding to them.
                item.goodsPayAmt = refundAmount
                item.discountAmt = discount
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("averageBackAmtAssembly exception: ${e.message}")
        }
    }

    /**
     * 套装商品掌柜手动改单均摊
     */
    fun averageDiscountAssembly(
        goodDetailModel: OrderDetailModel,
        orderGoodCouponModel: OrderGoodCouponModel
    ) {

        // Only set products (productType 9) are split; any other detail is left untouched.
        if (goodDetailModel.productType != 9) return

        val manualGoodPayAmount = orderGoodCouponModel.discountAmt

        // The weights are each child's share of this total goodsPayAmt.
        val goodPayAmountSum = goodDetailModel.goodsAssemblyList
            .map { it.goodsPayAmt }
            .fold(BigDecimal.ZERO) { acc, amount -> acc.add(amount) }

        var goodAmountSum = BigDecimal.ZERO
        // If the total is zero, the first non-last child gets a non-finite rate, toBigDecimal
        // throws, and no coupon is added. A single child skips the rate and takes the whole
        // amount.
        try {
            for (i in goodDetailModel.goodsAssemblyList.indices) {
                val item = goodDetailModel.goodsAssemblyList[i]

                val sonDiscount: BigDecimal =
                    if (i == goodDetailModel.goodsAssemblyList.lastIndex) {
                        // The last child takes the rest; for example, 5.00 over children paying
                        // 20.00 and 30.00 gives 2.00, then 3.00.
                        manualGoodPayAmount.subtract(goodAmountSum)
                    } else {
                        val rate = item.goodsPayAmt.toDouble()
                            .div(goodPayAmountSum.toDouble())

                        (rate * manualGoodPayAmount.toDouble())
                            .toBigDecimal().setScale(2, RoundingMode.HALF_UP)
                            .also { goodAmountSum = goodAmountSum.add(it) }
                    }


                // Each child gets a coupon object from copy() of the manual coupon, with the
                // amount, goods id, quantity and name set to the child's.
                val couponModel: OrderGoodCouponModel = orderGoodCouponModel.copy()
                couponModel.discountAmt = sonDiscount
                couponModel.goodsID = item.goodsID
                couponModel.goodsQty = item.goodsQty
                couponModel.productName = item.productName

                // Zero shares are skipped, so a child can end up with no coupon from this call.
                if (couponModel.discountAmt.compareTo(BigDecimal.ZERO) != 0) {
                    item.goodsCouponList.add(couponModel)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("averageDiscountAssembly exception: ${e.message}")
        }
    }
}
