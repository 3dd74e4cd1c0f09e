/*
 * Passes any Failure unchanged to viewModel.handleFailure and does nothing else.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

// 会员支付结束
internal class PosViewModelMemberPaymentFinishClosure1x1(
    private val viewModel: PosViewModel
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
