/*
 * Applies an executed promotion to the current order. It adds the promotion's preferentialAmount
 * to both actualRecvAmt and actualPayAmt, then either reloads card info or records the promotion,
 * and finally passes the stored response to onSuccess.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumeCouponResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion

class PosViewModelExecuteConsumeCouponAndSubjectClosure1x2x1x2(
        val viewModel:PosViewModel,
        val onSuccess:(ConsumeCouponResp) -> Unit,
        val resp: ConsumeCouponResp)
    : (ExecuteHistoryPromotion) -> Unit{

    override fun invoke(it: ExecuteHistoryPromotion) {
        val currentOrder = viewModel.currentOrder()
        // Both amounts grow by the same value. For example, received 50 and paid 40 with a
        // preferential amount of 10 become 60 and 50.
        currentOrder.actualRecvAmt = currentOrder.actualRecvAmt.add(it.preferentialAmount)
        currentOrder.actualPayAmt = currentOrder.actualPayAmt.add(it.preferentialAmount)

        // The check runs after the amounts are added, so this promotion counts toward being fully
        // paid. The promotion is recorded only when the order is still not fully paid.
        if(viewModel.isFullyPaid()) {
            viewModel.reloadCardInfo()
        }else {
            viewModel.recordExecutedPromotion(it)
        }
        onSuccess(resp)
    }
}
