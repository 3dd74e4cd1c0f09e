/*
 * Pairs the order and member card that GetMemberGiftUseCase turns into a gift request.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult

data class GetMemberGiftPara(val order: OrderModel,val card:CardInfoResult)
