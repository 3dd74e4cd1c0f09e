/*
 * Passes a successful cashier sales summary response straight to the caller's onSuccess callback
 * when the fold takes the right side.
 */
package com.pelvatix.ris_mobile.pos.handover.viewmodel

import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryCashierSalesSummaryResp

internal class QuerySalesSummaryDeliver(
    val onSuccess: (QueryCashierSalesSummaryResp) -> Unit
) : Function1<QueryCashierSalesSummaryResp, Unit> {
    override fun invoke(it: QueryCashierSalesSummaryResp) {
        deliverResult(it)
    }

    /**
     * Calls onSuccess with the same response object it received.
     */
    fun deliverResult(it: QueryCashierSalesSummaryResp) {
        onSuccess(it)
    }
}
