/*
 * Routes a member-card query result to one of two caller-supplied callbacks, sending the failure
 * to failureCallback and the response to successCallback, so exactly one runs per invoke. Neither
 * callback's return value is used.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryResp

class PosViewModelQueryPinNuoClosure(
    private val failureCallback: (Failure) -> Unit,
    private val successCallback: (PinNuoCardQueryResp) -> Unit
) : (Either<Failure, PinNuoCardQueryResp>) -> Unit {
    override fun invoke(result: Either<Failure, PinNuoCardQueryResp>) {
        result.fold({ failure -> failureCallback.invoke(failure) }, { successCallback.invoke(it) })
    }
}
