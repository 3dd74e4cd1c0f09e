/*
 * Adapts a verification result into a nullable list of records, so the caller sees either the
 * returned items or null and never the failure itself.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyItem
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyResp

internal class IntegralViewModelSourceVerifyClosure(private val callback: (List<SourceCodeVerifyItem>?) -> Unit) : Function1<Either<Failure, SourceCodeVerifyResp>, Unit> {
    override fun invoke(params: Either<Failure, SourceCodeVerifyResp>) = onVerifyResult(params)
    /**
     * Invokes the callback once per result, whichever branch the result takes.
     */
    fun onVerifyResult(result: Either<Failure, SourceCodeVerifyResp>) {
        // A failed verification is reported to the caller as null
        result.fold({ callback(null) }, { callback(it.records) })
    }
}
