/*
 * Success branch of source-code verification that passes the response's records to the callback.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyItem
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyResp

internal class SourceVerifySuccessCallback(
        private val callback: (List<SourceCodeVerifyItem>?) -> Unit
) : (SourceCodeVerifyResp) -> Unit
{
    override fun invoke(resp: SourceCodeVerifyResp) = onResponse(resp)

    // If records is null, the callback gets null, which is the same value
    // SourceVerifyFailureCallback sends on failure.
    private fun onResponse(resp: SourceCodeVerifyResp) =
            callback(resp.records)
}
