/*
 * Takes the response of a later member request and copies its money, give and point balances and
 * its returnPointAmount into the original consume response resp. It then submits resp through
 * memberSubjectOrderUseCase together with the order model and the current card info.
 * RecordPromotionResultHandler ends the request in onComplete whether it succeeds or fails.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberSubjectOrderUseCase
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp

// 订单更新
internal class MemberOrderUpdateHandler(
    private val resp: MemberConsumeResp,
    private val viewModel: PosViewModel,
    private val onComplete: () -> Unit
) : (MemberConsumeResp) -> Unit {
    override fun invoke(info: MemberConsumeResp) {
        resp.transAfterMoneyBalance = info.transAfterMoneyBalance
        resp.returnPointAmount = info.returnPointAmount
        resp.transAfterGiveBalance = info.transAfterGiveBalance
        resp.transAfterPointBalance = info.transAfterPointBalance
        viewModel.memberSubjectOrderUseCase(
            MemberSubjectOrderUseCase.Params(
                viewModel.orderModel,
                resp,
                true,
                viewModel.cardInfo.value
            ),
            RecordPromotionResultHandler(onComplete)
        )
    }
}
