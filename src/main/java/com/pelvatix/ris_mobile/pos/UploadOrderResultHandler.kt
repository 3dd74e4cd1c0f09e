/*
 * Splits an order upload result between UploadOrderFailureLog and UploadOrderSuccessLog. Both only
 * write log entries, so the outcome never reaches the caller.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.base.BaseResp

class UploadOrderResultHandler(
    private val viewModel: PosViewModel
) : (Either<out Failure, BaseResp<*>>) -> Unit {
    override fun invoke(resp: Either<out Failure, BaseResp<*>>) {
        resp.either(
            UploadOrderFailureLog(viewModel),
            UploadOrderSuccessLog(viewModel)
        )
    }
}
