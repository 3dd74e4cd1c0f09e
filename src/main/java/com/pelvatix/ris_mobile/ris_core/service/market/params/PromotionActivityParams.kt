/*
 * Builds the request body for a promotion execution call as a map whose only key, "data", holds a
 * PromotionReq. The group ID, shop ID and shop path are read from the store in CoreContext each
 * time buildOnlineParams runs, and the order is converted with transformPromotionOrder. Absent
 * card and required promotions are sent as empty lists, while an absent verifyCoupon stays null.
 */
package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformPromotionOrder
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ManualConsumeCoupon
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.transMemberCard
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.transRequiredPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult

class PromotionActivityParams(
    private val executeType: Int,
    private val orderModel: OrderModel,
    private val cardInfoResult: CardInfoResult?,
    private val requiredActiveList: List<ExecuteHistoryPromotion>? = null,
    private val verifyCoupon: ManualConsumeCoupon? = null
) {
    /**
     * executeSource is always the fixed value 2, whatever executeType the caller passed.
     */
    fun buildOnlineParams(context: CoreContext): Map<String, PromotionReq> {
        return hashMapOf(
            "data" to PromotionReq(
                groupID = context.basicData.store().groupID,
                executeSource = 2,
                executeType = this.executeType,
                order = orderModel.transformPromotionOrder(
                    context.basicData.store().shopID,
                    context.basicData.store().shopPath
                ),
                memberCardList = (this.cardInfoResult?.let {
                    // A present card becomes a one-element list, so memberCardList is never null.
                    listOf(it.transMemberCard())
                } ?: emptyList()),
                requiredActiveList = this.requiredActiveList?.map {
                    // Each history promotion is converted in list order, so a null or empty list
                    // gives an empty requiredActiveList.
                    it.transRequiredPromotion()
                } ?: emptyList(),
                verifyCoupon = this.verifyCoupon
            )
        )
    }

}
