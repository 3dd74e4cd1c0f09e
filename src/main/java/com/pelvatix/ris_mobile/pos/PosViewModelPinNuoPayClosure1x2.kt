/*
 * Success handler for the pinNuoPay response. When requestResult is true, it speaks a
 * payment-success message with the preferential amount. It then reloads card info if the order is
 * fully paid, or records the promotion otherwise, and calls onDone. Any other result becomes a
 * BusinessFailure for onFailure.
 */
package com.pelvatix.ris_mobile.pos

import java.math.BigDecimal
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.TtsHelper
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.util.toPriceString

internal class PosViewModelPinNuoPayClosure1x2(
    private val model: PosViewModel,
    private val onDone: () -> Unit,
    private val onFailure: (Failure) -> Unit
) : (ExecuteHistoryPromotion) -> Unit {
    override fun invoke(it: ExecuteHistoryPromotion) {
        // A null requestResult is treated like false.
        if (it.requestResult == true) {
            TtsHelper.speech(
                App.context.getString(R.string.consume_result_speech_success).format(
                    "支付",
                    BigDecimal(it.preferentialAmount.toString()).toPriceString()
                )
            )

            if (model.isFullyPaid()) {
                model.reloadCardInfo()
            } else {
                model.recordExecutedPromotion(it)
            }
            onDone()
        } else {
            // A missing message or code becomes an empty string.
            onFailure(
                Failure.BusinessFailure(
                    it.failureMessage ?: "", it.failureCode ?: ""
                )
            )
        }
    }
}
