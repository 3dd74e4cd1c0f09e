/*
 * Wraps a card-type response callback in a named function type and passes each response through
 * unchanged.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardTypeResp

internal class MemberViewModelQueryMemberCardTypeClosure1x2(
    private val callback: (QueryMemberCardTypeResp) -> Unit
) : (QueryMemberCardTypeResp) -> Unit {

    override fun invoke(resp: QueryMemberCardTypeResp) {
        callback(resp)
    }
}
