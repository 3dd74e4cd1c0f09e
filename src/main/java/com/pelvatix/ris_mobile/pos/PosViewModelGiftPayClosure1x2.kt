/*
 * Handles a gift payment response that came back as a success value. When requestResult is true,
 * it announces the paid amount by speech, updates the order state and reports success. Any other
 * result is turned into a BusinessFailure for failureCallback.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.TtsHelper
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.util.toPriceString

internal class PosViewModelGiftPayClosure1x2(
    private val model: PosViewModel,
    private val callback: (String) -> Unit,
    private val failureCallback: (Failure?) -> Unit
) :
    (ExecuteHistoryPromotion) -> Unit {
    override fun invoke(promotion: ExecuteHistoryPromotion) {
        // requestResult is nullable, and null is treated as a rejection, the same as false.
        if (promotion.requestResult == true) {
            // The string resource is a format template filled with the payment label and the
            // preferential amount formatted as a price.
            val speech = App.context.getString(R.string.consume_result_speech_success).format(
                "支付",
                promotion.preferentialAmount.toPriceString()
            )
            TtsHelper.speech(speech)
            // A fully paid order reloads card info; otherwise the promotion is recorded as
            // executed on the view model.
            if (model.isFullyPaid())
                model.reloadCardInfo()
            else
                model.recordExecutedPromotion(promotion)
            // Success is reported to the callback as an empty string.
            callback("")
        } else {
            // A missing failure message or code becomes an empty string, and no speech is played
            // on this path.
            failureCallback(Failure.BusinessFailure(message = promotion.failureMessage ?: "", code = promotion.failureCode ?: ""))
        }
    }
}
