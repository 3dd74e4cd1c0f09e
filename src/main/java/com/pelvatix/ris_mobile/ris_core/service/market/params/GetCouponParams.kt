/*
 * Builds the request body for fetching coupons for an order. Brand, group and org identifiers come
 * from the store in the core context's basic data. Each coupon promotion is one of the order's
 * gifts, converted with the order number. The customer name and ID are optional and are copied
 * into the request unchanged, including when they are null.
 */
package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.subject.transform
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.GetCouponReq

class GetCouponParams constructor(
    val orderModel: OrderModel,
    val customerName: String? = null,
    val customerID: String? = null
) {
    fun buildOnlineParams(context: CoreContext): Map<String, GetCouponReq> {
        val data = GetCouponReq(
            brandID = context.basicData.store().brandID,
            // only gifts of give type 2 are sent as coupons
            couponPromotions = orderModel.giftList.filter { it.giveType == 2 }
                .map { it.transform(orderModel.orderNO) },
            customerID = customerID,
            customerName = customerName,
            groupID = context.basicData.store().groupID,
            orgID = context.basicData.store().orgID,
            orgName = context.basicData.store().orgName
        )
        // The request is wrapped under the single key "data", so callers always get a map with
        // exactly one entry.
        return hashMapOf("data" to data)
    }
}
