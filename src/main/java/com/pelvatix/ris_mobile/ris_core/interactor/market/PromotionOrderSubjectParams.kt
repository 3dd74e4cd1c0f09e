package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult

/**
 * Input for PromotionOrderSubjectUseCase: the order to book the promotion on (modified in place),
 * the promotion result and the member card, if any.
 */
data class PromotionOrderSubjectParams(
        val orderModel: OrderModel,
        val promotionResp: PromotionResp,
        val cardInfo: CardInfoResult?
)
