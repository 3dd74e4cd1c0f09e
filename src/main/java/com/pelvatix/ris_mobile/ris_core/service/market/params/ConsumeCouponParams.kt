/*
 * Builds the "data" map for consuming coupons on an order: ConsumeCouponReq combines the card ID,
 * store group, shop and POS code, the order number and unpaid total, the goods converted by
 * transformPromotionFoodInfo, and the coupon passwords.
 */
package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformPromotionFoodInfo
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumeCouponReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.TrdCouponInfo

class ConsumeCouponParams(
    private val couponList: List<String>,
    private val couponStr: String,
    private val cardID: String,
    val orderModel: OrderModel
) {
    /**
     * Each couponList string becomes a TrdCouponInfo with only couponPassword set, so an empty
     * list sends no coupon entries; 0 and false are fixed for every request.
     */
    fun buildOnlineParams(context: CoreContext) = hashMapOf(
        "data" to ConsumeCouponReq(
            cardID,
            context.basicData.store().groupID,
            orderModel.orderUnpaidTotalAmt,
            context.basicData.store().posCode,
            orderModel.orderNO,
            orderModel.goodList.map { it.transformPromotionFoodInfo() },
            context.basicData.store().shopID,
            0,
            false,
            couponList.map { TrdCouponInfo(couponPassword = it) },
            couponStr
        )
    )

}
