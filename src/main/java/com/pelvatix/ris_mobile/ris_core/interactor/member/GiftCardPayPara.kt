/*
 * Carries the payment subject type, the consume request, the order to update and optional card
 * details into the gift card payment use case.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeReq

data class GiftCardPayPara(
    val subjectType: SubjectType,
    val req: MemberConsumeReq,
    val order: OrderModel,
    val cardInfo: CardInfoResult?
)
