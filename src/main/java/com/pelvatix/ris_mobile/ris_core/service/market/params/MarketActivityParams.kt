/*
 * Builds the promotion-calculation request for an order. Member fields come from the optional card
 * info, and store fields come from the core context. The SKU list comes from mergeList, which
 * merges duplicate goods first.
 */
package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.MarketActivityReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ShopCalInfo
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult

class MarketActivityParams(
    var orderModel: OrderModel,
    val cardInfoResult: CardInfoResult? = null
) {
    fun buildOnlineParams(context: CoreContext): Map<String, MarketActivityReq> {
        val data = MarketActivityReq(
            brandID = context.basicData.store().brandID,
            actionBy = context.basicData.user().empName,
            customerID = cardInfoResult?.customerID,
            customerLevelID = cardInfoResult?.cardLevelID,
            customerType = if (cardInfoResult == null) 3 else 2,
            groupID = context.basicData.store().groupID,
            operatorID = context.basicData.user().accountID,
            shopCalList = listOf(ShopCalInfo(
                brandID = context.basicData.store().brandID,
                orgID = context.basicData.store().orgID,
                orgName = context.basicData.store().orgName,
                skuList = mergeList(orderModel)
            ))
        )

        return hashMapOf("data" to data)
    }
}
