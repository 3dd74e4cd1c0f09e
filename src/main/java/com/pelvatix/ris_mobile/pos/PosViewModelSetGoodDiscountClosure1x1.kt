/*
 * Failure callback for applying a goods discount: invoke calls handleFailure, which passes the
 * failure unchanged to the view model's handleFailure.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class PosViewModelSetGoodDiscountClosure1x1(
    private val viewModel: PosViewModel,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        handleFailure(failure)
    }

    fun handleFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
