/*
 * Function object that passes each Failure unchanged to the onFailure callback it wraps.
 */
package com.pelvatix.ris_mobile.order.daily

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class ReportViewModelGetBillTypesClosure1x1(
    val onFailure: (Failure) -> Unit
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        onFailure.invoke(failure)
    }
}
