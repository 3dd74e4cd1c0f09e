/*
 * Success branch of the subject-order fold; the returned ExecuteHistoryPromotion is not read, and
 * only the completion callback runs.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion

internal class GiveIntegralUseCaseSuccessHandler(private val callback: () -> Unit) :
    (ExecuteHistoryPromotion) -> Unit {
    override fun invoke(promotion: ExecuteHistoryPromotion) {
        callback()
    }
}
