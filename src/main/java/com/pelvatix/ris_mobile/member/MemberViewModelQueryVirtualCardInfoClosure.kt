/*
 * Routes the result of a member card info query, an Either of Failure or QueryMemberCardInfoResp,
 * to one of two handlers.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoResp

internal class MemberViewModelQueryVirtualCardInfoClosure(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (QueryMemberCardInfoResp) -> Unit
) : (Either<Failure, QueryMemberCardInfoResp>) -> Unit {
    override fun invoke(it: Either<Failure, QueryMemberCardInfoResp>) {
        // Each handler is wrapped in a forwarding callback, and fold takes the Failure one first.
        it.fold(VirtualCardFailureCallback(onFailure), VirtualCardSuccessCallback(onSuccess))
    }
}
