/*
 * Failure callback for saving an order: invoke calls handleFailure, which passes the failure to
 * the view model's handleFailure with no added logic.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class PosViewModelSaveOrderClosure2x1(
    private val viewModel: PosViewModel,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        handleFailure(failure)
    }

    fun handleFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
