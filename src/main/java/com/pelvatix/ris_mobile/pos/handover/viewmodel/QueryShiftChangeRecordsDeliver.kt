/*
 * Hands a successful shift change record response to the caller's onSuccess callback when the
 * Either fold takes the right side.
 */
package com.pelvatix.ris_mobile.pos.handover.viewmodel

import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryShiftChangeRecordResp

internal class QueryShiftChangeRecordsDeliver(
    val onSuccess: (QueryShiftChangeRecordResp) -> Unit
) : Function1<QueryShiftChangeRecordResp, Unit> {
    override fun invoke(it: QueryShiftChangeRecordResp) {
        deliverResult(it)
    }

    /**
     * Passes the response object through as it is.
     */
    fun deliverResult(it: QueryShiftChangeRecordResp) {
        onSuccess(it)
    }
}
