/*
 * Splits a coupon query result: a failure goes to onFailure and a response goes to onSuccess.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCouponResp

internal class MemberViewModelQueryMemberCouponClosure(
    private val onFailure: (Failure) -> Unit,
    private val onSuccess: (QueryMemberCouponResp) -> Unit
) : (Either<Failure, QueryMemberCouponResp>) -> Unit {

    override fun invoke(result: Either<Failure, QueryMemberCouponResp>) {
        // Unlike the card-info closures, this one checks nothing in the response, so any
        // successful result is passed on.
        result.fold({
            onFailure(it)
        }, {
            onSuccess(it)
        })
    }
}
