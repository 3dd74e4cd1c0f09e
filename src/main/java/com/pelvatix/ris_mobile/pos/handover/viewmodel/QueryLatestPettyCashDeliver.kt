/*
 * Wraps the success callback of the latest petty cash query, so a loaded PettyCash goes straight
 * to onSuccess.
 */
package com.pelvatix.ris_mobile.pos.handover.viewmodel

import com.pelvatix.ris_mobile.ris_data.local.pettycash.PettyCash

internal class QueryLatestPettyCashDeliver(
    val onSuccess: (PettyCash) -> Unit
) : Function1<PettyCash, Unit> {
    override fun invoke(it: PettyCash) {
        deliverResult(it)
    }

    /**
     * Adds nothing to the value; invoke and deliverResult behave the same.
     */
    fun deliverResult(it: PettyCash) {
        onSuccess(it)
    }
}
