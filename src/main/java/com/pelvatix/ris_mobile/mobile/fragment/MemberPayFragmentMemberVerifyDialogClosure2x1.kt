/*
 * Takes the verified card result, stores it on the fragment, passes it to the view model, and then
 * submits the member payment, in that order.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult

// 会员卡校验成功后的处理逻辑
internal class MemberPayFragmentMemberVerifyDialogClosure2x1(private val fragment: MemberPayFragment) :
    Function1<CardInfoResult, Unit> {
    override fun invoke(it: CardInfoResult) {
        fragment.memberCard = it
        fragment.posViewModel.updateMemberData(it)
        fragment.submitMemberPayment()
    }
}
