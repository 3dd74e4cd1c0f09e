/*
 * Success handler for a wipe-zero result: stores the returned promotion in the view model's
 * execute-promotion list, keeping one entry per payID, then posts an order update and calls
 * onDone.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion

internal class MoneyWipeZeroPromotionAction(
    private val model: PosViewModel,
    private val onDone: () -> Unit
) : (ExecuteHistoryPromotion) -> Any {
    override fun invoke(promotion: ExecuteHistoryPromotion): Any {
        // Replace any promotion already recorded for the same payment
        val consumption = model.mutableExecutePromotions.value ?: mutableListOf()
        consumption.find { it.payID == promotion.payID }?.let { consumption.remove(it) }
        consumption.add(promotion)
        // Assigns the list back so the value is set even when it started as null and a new list
        // was created.
        model.mutableExecutePromotions.value = consumption
        model.mutableOrderChanged.value = UpdateOrderEvent(model.orderModel)
        onDone()
        return promotion
    }
}
