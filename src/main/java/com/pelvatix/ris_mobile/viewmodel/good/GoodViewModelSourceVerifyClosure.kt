/*
 * Routes a source-code verification result to one callback that takes a nullable list. A failure
 * is sent as null, and a success is sent as the response's records.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyItem
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyResp

internal class GoodViewModelSourceVerifyClosure(private val callback: (List<SourceCodeVerifyItem>?) -> Unit)
    : (Either<Failure, SourceCodeVerifyResp>) -> Unit
{
    override fun invoke(result: Either<Failure, SourceCodeVerifyResp>) = onResult(result)

    private fun onResult(result: Either<Failure, SourceCodeVerifyResp>) {
        // Both wrappers share the same callback. A failure reaches it only as null and carries no
        // Failure detail.
        result.fold(SourceVerifyFailureCallback(callback), SourceVerifySuccessCallback(callback))
    }
}
