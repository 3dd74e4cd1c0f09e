/*
 * Routes a card-info query result to one of two callbacks, and passes success on only when the
 * response's cards all lack a level ID.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoResp

internal class MemberViewModelQueryGiftCardInfoClosure(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (QueryMemberCardInfoResp) -> Unit
) : (Either<Failure, QueryMemberCardInfoResp>) -> Unit {

    override fun invoke(result: Either<Failure, QueryMemberCardInfoResp>) {
        result.fold({
            onFailure(it)
        }, {
            // Accepted only when none of the returned cards carries a card level ID
            if (it.cardInfoResultList?.all { card -> card.cardLevelID.isNullOrEmpty() } == true) {
                onSuccess(it)
            } else {
                // A null card list ends up here because null never equals true, while an empty
                // list reaches onSuccess because all() is true when there are no cards.
                onFailure(Failure.BusinessFailure("查询失败,请重新刷卡", ""))
            }
        })
    }
}
