/*
 * Routes the result of sending a dynamic code, an Either of Failure or BaseResp, to one of two
 * handlers.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.base.BaseResp

internal class MemberViewModelSendDynamicCodeClosure2(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (BaseResp<*>) -> Unit
) : (Either<Failure, BaseResp<*>>) -> Unit {
    override fun invoke(result: Either<Failure, BaseResp<*>>) {
        // fold gets DynamicCodeFailureCallback first and DynamicCodeSuccessCallback second, and
        // each forwards to the matching constructor handler.
        result.fold(DynamicCodeFailureCallback(onFailure), DynamicCodeSuccessCallback(onSuccess))
    }
}
