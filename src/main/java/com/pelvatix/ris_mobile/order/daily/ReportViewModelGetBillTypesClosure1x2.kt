/*
 * Function object that passes each DailyBillTypesResp unchanged to its wrapped onSuccess callback,
 * for bill type results.
 */
package com.pelvatix.ris_mobile.order.daily

import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyBillTypesResp

internal class ReportViewModelGetBillTypesClosure1x2(
    val onSuccess: (DailyBillTypesResp) -> Unit
) : (DailyBillTypesResp) -> Unit {

    override fun invoke(data: DailyBillTypesResp) {
        onSuccess.invoke(data)
    }
}
