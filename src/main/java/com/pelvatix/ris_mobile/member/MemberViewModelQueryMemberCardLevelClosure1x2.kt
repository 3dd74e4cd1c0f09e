/*
 * Wraps a card-level response callback in a named function type and forwards each response
 * unchanged, without filtering or transforming it.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardLevelResp

internal class MemberViewModelQueryMemberCardLevelClosure1x2(
    private val callback: (QueryMemberCardLevelResp) -> Unit
) : (QueryMemberCardLevelResp) -> Unit {

    override fun invoke(resp: QueryMemberCardLevelResp) {
        callback(resp)
    }
}
