/*
 * Success callback for saving an order. It first hands the result string to the optional onSaved
 * callback. Only for on-account saves does it go on to select a pay subject and publish a submit
 * event.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.event.SubmitOrderEvent

internal class PosViewModelSaveOrderClosure2x2(
    private val onSaved: ((String) -> Unit)?,
    private val status: OrderStatus,
    private val viewModel: PosViewModel,
) : (String) -> Unit {
    override fun invoke(result: String) {
        onSaved?.invoke(result)
        // For any other status the work ends after onSaved. For ONACCOUNT, selectPaySubject runs
        // before SubmitOrderEvent is posted with the current order.
        if (status == OrderStatus.ONACCOUNT) {
            viewModel.selectPaySubject()
            viewModel.mutableOrderChanged.value = SubmitOrderEvent(viewModel.currentOrder)
        }
    }
}
