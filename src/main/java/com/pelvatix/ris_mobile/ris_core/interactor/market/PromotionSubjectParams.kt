/*
 * Bundles the inputs for building promotion subjects: the order that receives the results, an
 * optional promotion order, optional member card info, and the executed promotions to walk.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionOrder
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult

data class PromotionSubjectParams(
        val orderModel: OrderModel,
        val order: PromotionOrder?,
        val cardInfo: CardInfoResult?,
        val executePromotionList: List<ExecuteHistoryPromotion>?
)
