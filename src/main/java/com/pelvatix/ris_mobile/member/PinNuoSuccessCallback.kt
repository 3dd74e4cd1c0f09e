/*
 * Forwards each PinNuoCardQueryResp unchanged to the wrapped handler;
 * MemberViewModelQueryPinNuoClosure uses it as its success branch.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryResp

internal class PinNuoSuccessCallback(
    private val callback: (PinNuoCardQueryResp) -> Unit
) : (PinNuoCardQueryResp) -> Unit {
    override fun invoke(resp: PinNuoCardQueryResp) {
        callback(resp)
    }
}
