/*
 * Relays a Failure from the shift change records query, unchanged, to the caller's onFailure
 * callback.
 */
package com.pelvatix.ris_mobile.pos.handover.viewmodel

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class QueryShiftChangeRecordsOnFailure(val onFailure: (Failure) -> Unit) : Function1<Failure, Unit> {
    override fun invoke(it: Failure) {
        onFailure(it)
    }
}
