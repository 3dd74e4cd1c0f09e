/*
 * Handles the success branch of RecordPromotionResultHandler. It ignores the returned promotion
 * and only calls onComplete.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion

internal class RecordPromotionSuccessHandler(
    private val onComplete: () -> Unit
) : (ExecuteHistoryPromotion) -> Unit {
    override fun invoke(promotion: ExecuteHistoryPromotion) {
        onComplete()
    }
}
