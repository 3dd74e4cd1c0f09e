/*
 * Bundles a card payment request with the order it pays for, so both travel as one value.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardPayReq

data class PinNuoCardPayPara(
    val req: PinNuoCardPayReq,
    val order: OrderModel
)
