/*
 * Builds the request that asks which coupons a member can use on the current order. Store
 * identifiers come from the core context, and the operator is the logged-in user's login name. A
 * single shop entry sends the order's goods, each converted to market form, along with the
 * promotion results the order already holds.
 */
package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformMarket
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionCalResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ShopCalInfo
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.GetMemberUsableCouponReq

class GetMemberUsableCouponParams(
    val customerID: String,
    val orderModel: OrderModel
) {
    fun buildOnlineParams(context: CoreContext): Map<String, GetMemberUsableCouponReq> {

        val data = GetMemberUsableCouponReq(
            brandID = context.basicData.store().brandID,
            customerID = customerID,
            groupID = context.basicData.store().groupID,
            operatorID = context.basicData.user().loginName,
            shopCalList = listOf(ShopCalInfo(
                brandID = context.basicData.store().brandID,
                orgID = context.basicData.store().orgID,
                orgName = context.basicData.store().orgName,
                promotionCalResult = PromotionCalResult(
                    orderModel.marketActivity?.shopCalList?.takeIf { it.isNotEmpty() }?.get(0)?.orderResults,
                    skuResult = orderModel.marketActivity?.shopCalList?.takeIf { it.isNotEmpty() }?.get(0)?.skuResult),
                skuList = orderModel.goodList.map { it.transformMarket() }
            ))
        )
        // The request goes under the single key "data".
        return hashMapOf("data" to data)
    }
}
