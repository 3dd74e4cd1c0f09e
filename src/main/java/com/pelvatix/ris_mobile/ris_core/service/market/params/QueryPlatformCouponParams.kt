/*
 * Builds a platform-coupon query for an order under the single key "data". Each good in
 * orderModel.goodList is mapped through transformCouponFoodInfo in list order. The order's unpaid
 * total, the store's posCode as deviceInfo, the shop and group IDs, and the voucher values are
 * added.
 */
package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformCouponFoodInfo
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.QueryPlatformCouponReq

class QueryPlatformCouponParams(
    private val voucherWayType: String,
    private val voucherCode: String,
    val orderModel: OrderModel
) {
    /**
     * voucherWayType is sent as payWayType, and an empty goodList yields an empty foodItemList.
     */
    fun buildOnlineParams(context: CoreContext): Map<String, QueryPlatformCouponReq> {
        return hashMapOf(
            "data" to QueryPlatformCouponReq(
                deviceInfo = context.basicData.store().posCode,
                foodItemList = orderModel.goodList.map {
                    it.transformCouponFoodInfo()
                },
                groupID=context.basicData.store().groupID,
                payWayType = voucherWayType,
                shopID = context.basicData.store().shopID,
                totalAmount = orderModel.orderUnpaidTotalAmt,
                voucherCode = voucherCode
            ),
        )
    }
}
