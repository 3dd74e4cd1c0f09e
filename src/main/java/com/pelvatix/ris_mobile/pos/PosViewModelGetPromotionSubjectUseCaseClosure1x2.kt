/*
 * Success branch after the promotion subject is saved. It stores the promotion response on the
 * current order and restores the original goods when no activity applied. It then either reloads
 * card info or republishes the promotion and order state to observers. The status string is passed
 * to the callback last, on both branches.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp
import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import java.math.BigDecimal

internal class PosViewModelGetPromotionSubjectUseCaseClosure1x2(
    private val model: PosViewModel,
    private val resp: PromotionResp,
    private val isCheck: Boolean,
    private val callback: (String) -> Unit
) :
    (String) -> Unit {
    override fun invoke(status: String) {
        // Stored before either branch, so reloadCardInfo and verifySourceCodes already see the new
        // response.
        model.currentOrder.promotionResp = resp
        // No promotion applied: restore the goods as they were before
        if (resp.activeHistoryList.isNullOrEmpty()) {
            model.currentOrder.goodList.clear()
            model.currentOrder.goodList.addAll(model.currentOrder.oldGoodList)
            model.currentOrder.oldGoodList.clear()
        }
        // With isCheck set and an unpaid total under one cent (for example 0.00 or 0.009), only
        // card info is reloaded; 0.01 or more, or isCheck false, takes the else branch.
        if (isCheck && model.currentOrder.orderUnpaidTotalAmt < BigDecimal("0.01")) {
            model.reloadCardInfo()
        } else {
            val tmpExecute = mutableListOf<ExecuteHistoryPromotion>()
            // Promotions already in mutablePromotionList come first, followed by this response's
            // active history; a null value on either side adds nothing.
            tmpExecute.addAll(model.mutablePromotionList.value ?: mutableListOf())
            resp.activeHistoryList?.let { tmpExecute.addAll(it) }
            model.mutableExecutePromotions.value = tmpExecute
            // A null optionalActivityExecList sets mutableOptionalPromotions to null rather than
            // to an empty list.
            model.mutableOptionalPromotions.value = resp.optionalActivityExecList?.toMutableList()
            model.mutableOrderChanged.value = UpdateOrderEvent(model.currentOrder)
            // Runs after the order-changed event has been posted.
            model.verifySourceCodes()
        }
        callback(status)
    }
}
