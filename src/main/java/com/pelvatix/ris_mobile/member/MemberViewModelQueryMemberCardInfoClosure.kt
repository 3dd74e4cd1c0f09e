/*
 * Routes a card-info query result to one of two callbacks, reversing the gift-card check: success
 * needs every returned card to have a level ID.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoResp

internal class MemberViewModelQueryMemberCardInfoClosure(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (QueryMemberCardInfoResp) -> Unit
) : (Either<Failure, QueryMemberCardInfoResp>) -> Unit {

    override fun invoke(result: Either<Failure, QueryMemberCardInfoResp>) {
        result.fold({
            onFailure(it)
        }, {
            // Accepted only when every returned card carries a card level ID
            if (it.cardInfoResultList?.all { card -> !card.cardLevelID.isNullOrEmpty() } == true) {
                onSuccess(it)
            } else {
                // Reached on a null card list or when any card lacks a level ID, while an empty
                // list still succeeds.
                onFailure(Failure.BusinessFailure("会员查询失败", ""))
            }
        })
    }
}
