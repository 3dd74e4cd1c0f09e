/*
 * Success callback for source-code verification: invoke calls onVerifyResult, which forwards
 * resp.records to onVerified as is. The failure path sends null through the same callback.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyItem
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyResp

internal class PosViewModelSourceVerifyClosure1x2(
    private val onVerified: (List<SourceCodeVerifyItem>?) -> Unit,
) : (SourceCodeVerifyResp) -> Unit {
    override fun invoke(resp: SourceCodeVerifyResp) {
        onVerifyResult(resp)
    }

    fun onVerifyResult(resp: SourceCodeVerifyResp) {
        onVerified(resp.records)
    }
}
