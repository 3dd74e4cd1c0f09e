/*
 * Hands the member info upload result to either, with MemberUploadFailureLog as the failure branch
 * and MemberUploadSuccessLog as the success branch. Both branches only write logs, so the result
 * goes nowhere else.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.base.BaseResp

class MemberUploadResultHandler(
    private val viewModel: PosViewModel
) : (Either<out Failure, BaseResp<*>>) -> Unit {
    override fun invoke(resp: Either<out Failure, BaseResp<*>>) {
        resp.either(
            MemberUploadFailureLog(viewModel),
            MemberUploadSuccessLog(viewModel)
        )
    }
}
