/*
 * Splits the member-consume result with Either.fold. A failure only runs the callback through
 * GiveIntegralFailureHandler. A success goes to GiveIntegralMemberConsumeHandler, which merges the
 * balances into resp and places the subject order.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp

internal class PosViewModelGiveIntegralClosure1x1(
    private val callback: () -> Unit,
    private val resp: MemberConsumeResp,
    private val model: PosViewModel
) :
    (Either<Failure, MemberConsumeResp>) -> Unit {
    override fun invoke(result: Either<Failure, MemberConsumeResp>) {
        result.fold(GiveIntegralFailureHandler(callback), GiveIntegralMemberConsumeHandler(resp, model, callback))
    }
}
