/*
 * Routes the result of a PinNuo card query, an Either of Failure or PinNuoCardQueryResp, to one of
 * two handlers.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryResp

internal class MemberViewModelQueryPinNuoClosure(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (PinNuoCardQueryResp) -> Unit
) : (Either<Failure, PinNuoCardQueryResp>) -> Unit {
    override fun invoke(it: Either<Failure, PinNuoCardQueryResp>) {
        // fold takes the Failure handler first. onFailure goes in wrapped by
        // MemberViewModelQueryPinNuoClosure1x1, and onSuccess wrapped by PinNuoSuccessCallback.
        it.fold(MemberViewModelQueryPinNuoClosure1x1(onFailure), PinNuoSuccessCallback(onSuccess))
    }
}
