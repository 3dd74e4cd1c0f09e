/*
 * Promotion query response holding the order, the selectable promotions and the executed history,
 * each defaulting to null.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class PromotionResp(
    val order: PromotionOrder? = null,
    var optionalActivityExecList: List<OptionalExecutePromotion>? = null,
    val activeHistoryList: List<ExecuteHistoryPromotion>? = null,
)
