/*
 * Callback run with an ExecuteHistoryPromotion result after an order-level discount change. It
 * writes the chosen discount settings onto the view model's orderModel and charges freeAmt against
 * the remaining free amount. It then syncs the executed-promotion list so that each payID has at
 * most one entry, and publishes both the list and an order update.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import java.math.BigDecimal

internal class PosViewModelChangeOrderDiscountAmtClosure1x2(private val viewModel: PosViewModel, private val discountType: Int, private val discountNum: BigDecimal, private val freeAmt: BigDecimal, private val paySubjectCode: String): (ExecuteHistoryPromotion) -> Any{
    override fun invoke(executeHistoryPromotion: ExecuteHistoryPromotion): Any {
        // The order is locked when any existing pay subject already uses this paySubjectCode.
        viewModel.orderModel.orderLock = viewModel.orderModel.subjectList.any {
            it.paySubjectCode == paySubjectCode
        }
        viewModel.orderModel.orderDiscountType = discountType
        viewModel.orderModel.discountNum = discountNum
        // Example: remainFreeAmt 10.00 with freeAmt 3.00 leaves 7.00.
        viewModel.orderModel.remainFreeAmt =
            viewModel.orderModel.remainFreeAmt.subtract(freeAmt)

        val executeList = viewModel.mutableExecutePromotions.value ?: mutableListOf()
        // Drops the earlier entry for the same payID, so a repeat result replaces the old one
        // instead of being added twice.
        executeList.find { it.payID == executeHistoryPromotion.payID }?.let {
            executeList.remove(it)
        }
        // A null requestResult counts as failure, so that entry stays removed.
        if (executeHistoryPromotion.requestResult == true) {
            executeList.add(executeHistoryPromotion)
        }
        viewModel.mutableExecutePromotions.value = executeList
        viewModel.mutableOrderChanged.value = UpdateOrderEvent(viewModel.currentOrder())
        return executeHistoryPromotion
    }
}
