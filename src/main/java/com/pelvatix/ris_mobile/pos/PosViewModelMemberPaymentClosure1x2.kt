/*
 * Stores a member consume response in the view model's member consume holder and copies its
 * after-transaction balances onto the current card info. It then passes the response on.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp

// 会员支付
internal class PosViewModelMemberPaymentClosure1x2(
    private val viewModel: PosViewModel,
    private val onResponse: (MemberConsumeResp) -> Unit
) : (MemberConsumeResp) -> Unit {
    override fun invoke(resp: MemberConsumeResp) {
        viewModel.getMutableMemberConsume().value = resp
        // With no card info loaded, the balance copy is skipped but onResponse still runs.
        viewModel.cardInfo.value?.let {
            it.moneyBalance = resp.transAfterMoneyBalance
            it.giveBalance = resp.transAfterGiveBalance
            it.pointBalance = resp.transAfterPointBalance
        }
        onResponse(resp)
    }
}
