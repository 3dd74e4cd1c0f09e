/*
 * Spreads each goods coupon's discount on an order line over the quantity being refunded, and
 * overwrites the coupon's discountAmt and goodsQty in place with that refund share.
 */
package com.pelvatix.ris_mobile.ris_core.util

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import timber.log.Timber
import java.math.BigDecimal

object AveragePromotionUtil {

    fun averageGoodsPromotion(detailModel: OrderDetailModel){
        val originGoodsQty = detailModel.goodsQty
        // Worked example: goodsQty 3, refundedNum 0, refundNumEdit 1 and a coupon discount of
        // 10.00 give 1 / 3 × 10.00 = 3.33, rounded half-up to two places.
        detailModel.goodsCouponList.forEach {couponSubjectModel ->
            Timber.d("===paySubjectName" + couponSubjectModel.paySubjectName + "===goodName" + couponSubjectModel.productName
                + "==discountAmt" + couponSubjectModel.discountAmt + "===goodQty" + couponSubjectModel.goodsQty)
            //最后一个（商品剩余数量 == 此次退单数量）时抹平商品优惠，商品优惠 = 商品优惠 - 之前退款金额
            //若不等则按退单数量比例分摊优惠，保留两位小数
            val discountAmt = if ((detailModel.goodsQty.subtract(detailModel.refundedNum)).compareTo(BigDecimal(detailModel.refundNumEdit.toString())) == 0) {
                // When the quantity still unrefunded equals refundNumEdit, the rest of the
                // discount goes to this refund, so the rounded shares add up exactly to the coupon
                // total.
                couponSubjectModel.discountAmt.subtract(couponSubjectModel.refundAmount)
            } else{
                (detailModel.refundNumEdit / originGoodsQty.toDouble() * couponSubjectModel.discountAmt.toDouble()).toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP)
            }
            // The coupon objects are changed in place, so running this twice on the same model
            // would split an amount that was already split.
            couponSubjectModel.discountAmt = discountAmt
            couponSubjectModel.goodsQty = detailModel.refundNumEdit.toBigDecimal()
            Timber.d("===paySubjectName" + couponSubjectModel.paySubjectName + "===goodName" + couponSubjectModel.productName
                + "==discountAmt" + couponSubjectModel.discountAmt + "===goodQty" + couponSubjectModel.goodsQty)
        }
    }
}
