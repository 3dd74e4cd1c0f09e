/*
 * Splits an Either result by outcome. A Failure goes to GiveIntegralUpdateFailureHandler, which
 * just calls onComplete. A MemberConsumeResp goes to MemberOrderUpdateHandler, which merges its
 * balances into resp and submits the member order.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp

internal class PosViewModelGiveIntegralClosure3(
    private val onComplete: () -> Unit,
    private val resp: MemberConsumeResp,
    private val viewModel: PosViewModel
) : (Either<Failure, MemberConsumeResp>) -> Unit {
    override fun invoke(either: Either<Failure, MemberConsumeResp>) {
        either.fold(
            fnL = GiveIntegralUpdateFailureHandler(onComplete),
            fnR = MemberOrderUpdateHandler(resp, viewModel, onComplete)
        )
    }
}
