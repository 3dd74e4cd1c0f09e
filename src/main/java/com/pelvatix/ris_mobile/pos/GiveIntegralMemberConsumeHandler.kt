/*
 * On a successful member-consume call, copies the post-transaction balances into the held response
 * and then places a member subject order through the view model's use case. The use case result
 * goes to GiveIntegralUseCaseResultHandler, which runs the same callback on both failure and
 * success.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberSubjectOrderUseCase
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp

internal class GiveIntegralMemberConsumeHandler(
    private val resp: MemberConsumeResp,
    private val model: PosViewModel,
    private val callback: () -> Unit
) :
    (MemberConsumeResp) -> Unit {
    override fun invoke(info: MemberConsumeResp) {
        // The held resp is sent on to the use case, not info, so these four balance fields must be
        // copied before the call below.
        resp.transAfterMoneyBalance = info.transAfterMoneyBalance
        resp.returnPointAmount = info.returnPointAmount
        resp.transAfterGiveBalance = info.transAfterGiveBalance
        resp.transAfterPointBalance = info.transAfterPointBalance
        // The order comes from model.currentOrder and the card from the current value of
        // model.cardInfo, read at the moment of this call.
        model.memberSubjectOrderUseCase(
            MemberSubjectOrderUseCase.Params(
                model.currentOrder,
                resp,
                true,
                model.cardInfo.value
            ),
            GiveIntegralUseCaseResultHandler(callback)
        )
    }
}
