/*
 * Forwards each QueryMemberCardInfoResp unchanged to the wrapped handler;
 * MemberViewModelQueryVirtualCardInfoClosure uses it as its success branch.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoResp

internal class VirtualCardSuccessCallback(
    private val callback: (QueryMemberCardInfoResp) -> Unit
) : (QueryMemberCardInfoResp) -> Unit {
    override fun invoke(resp: QueryMemberCardInfoResp) {
        callback(resp)
    }
}
